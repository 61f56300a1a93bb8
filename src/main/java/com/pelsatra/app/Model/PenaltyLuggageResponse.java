/*
 * Gson-mapped reply with a success flag, message and a list of records, each carrying an id,
 * company key, name, phone, var_aadhar value, password, IP address, publish and delete markers and
 * create and modify dates. All values are strings with getters only.
 */
package com.pelsatra.app.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PenaltyLuggageResponse{

	/**
	 * Null when the reply lacks data, so check before looping.
	 */
	@SerializedName("data")
	private List<DataItem> data;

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
	 * Non-static inner class, so constructing it directly needs an outer PenaltyLuggageResponse
	 * instance.
	 */
	public class DataItem{

		@SerializedName("dt_modifydate")
		private String dtModifydate;

		@SerializedName("int_glcode")
		private String intGlcode;

		/**
		 * chr_publish and chr_delete are kept as raw strings; nothing here interprets their
		 * values.
		 */
		@SerializedName("chr_publish")
		private String chrPublish;

		@SerializedName("dt_createddate")
		private String dtCreateddate;

		@SerializedName("fk_company")
		private String fkCompany;

		@SerializedName("var_aadhar")
		private String varAadhar;

		@SerializedName("var_phone")
		private String varPhone;

		@SerializedName("chr_delete")
		private String chrDelete;

		@SerializedName("var_name")
		private String varName;

		@SerializedName("var_password")
		private String varPassword;

		@SerializedName("var_ipaddress")
		private String varIpaddress;

		public String getDtModifydate(){
			return dtModifydate;
		}

		public String getIntGlcode(){
			return intGlcode;
		}

		public String getChrPublish(){
			return chrPublish;
		}

		public String getDtCreateddate(){
			return dtCreateddate;
		}

		public String getFkCompany(){
			return fkCompany;
		}

		public String getVarAadhar(){
			return varAadhar;
		}

		public String getVarPhone(){
			return varPhone;
		}

		public String getChrDelete(){
			return chrDelete;
		}

		public String getVarName(){
			return varName;
		}

		public String getVarPassword(){
			return varPassword;
		}

		public String getVarIpaddress(){
			return varIpaddress;
		}
	}

}
