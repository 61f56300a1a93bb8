/*
 * Gson-mapped reply carrying a success flag, message, ticket total and inspector name, all as
 * strings with getters only.
 */
package com.pelsatra.app.Model;

import com.google.gson.annotations.SerializedName;

public class InspectionDataModel{

	@SerializedName("success")
	private String success;

	/**
	 * A count kept as text; parse it before comparing.
	 */
	@SerializedName("total_ticket")
	private String totalTicket;

	@SerializedName("inspector_name")
	private String inspectorName;

	@SerializedName("message")
	private String message;

	public String getTotalTicket(){
		return totalTicket;
	}
	public String getSuccess(){
		return success;
	}

	public String getMessage(){
		return message;
	}

	public String getInspectorName(){
		return inspectorName;
	}

}
