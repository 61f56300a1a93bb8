/*
 * Gson-mapped reply with a success flag, a message and a list of per-route records, each giving a
 * shift, user, amount, title, route, company and creation date.
 */
package com.pelsatra.app.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DailyRouteResponse{

	/**
	 * Null when the key is absent, so callers should check before iterating.
	 */
	@SerializedName("data")
	private List<DataItem> data;

	/**
	 * success arrives as text, not a boolean, so callers compare strings.
	 */
	@SerializedName("success")
	private String success;

	@SerializedName("message")
	private String message;

	public List<DataItem> getData(){
		return data;
	}

	public String getSuccess(){
		return success;
	}

	public String getMessage(){
		return message;
	}
	/**
	 * Non-static inner class: creating one in code needs an enclosing DailyRouteResponse instance;
	 * amount stays text.
	 */
	public class DataItem{

		@SerializedName("shift_name")
		private String shift_name;

		@SerializedName("user_name")
		private String user_name;

		@SerializedName("amount")
		private String amount;

		@SerializedName("var_title")
		private String varTitle;

		@SerializedName("fk_route")
		private String fkRoute;

		@SerializedName("dt_createddate")
		private String dtCreateddate;
		@SerializedName("fk_company")
		private String fk_company;

		public String getAmount(){
			return amount;
		}

		public String getVarTitle(){
			return varTitle;
		}

		public String getFkRoute(){
			return fkRoute;
		}

		public String getDtCreateddate(){
			return dtCreateddate;
		}
		public String getFk_company(){
			return fk_company;
		}
		public String getUser_name(){
			return user_name;
		}
		public String getShift_name() { return shift_name; }
	}

}
