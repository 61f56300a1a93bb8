/*
 * Holds two note strings readable through getters; the class has no setters.
 */
package com.pelsatra.app.Model;

public class Notes{

	private String notesKey1;

	private String notesKey2;

	public String getNotesKey1(){
		return notesKey1;
	}

	public String getNotesKey2(){
		return notesKey2;
	}
}
