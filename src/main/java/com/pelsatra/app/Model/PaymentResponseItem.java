/*
 * Holds one payment record: amounts, fee and tax as ints, status, method, currency, vpa, capture
 * and international flags, notes, acquirer data and a set of error fields. Every field is
 * read-only from outside: there are no setters or constructor, so fields hold 0, false or null
 * unless filled reflectively.
 */
package com.pelsatra.app.Model;

public class PaymentResponseItem{
	/**
	 * Amounts, fee and tax are ints, so they hold whole numbers only.
	 */
	private int amountRefunded;

	/**
	 * Fields typed Object accept any parsed value shape, so check the runtime type before casting.
	 */
	private Object contact;

	private Notes notes;

	private int fee;

	private String description;

	/**
	 * createdAt is an int, so its value must fit in a 32-bit signed range.
	 */
	private int createdAt;

	private Object bank;

	private Object errorReason;

	private Object errorDescription;

	/**
	 * Nested object; null when absent, so guard before calling getRrn on it.
	 */
	private AcquirerData acquirerData;

	private boolean captured;

	private Object invoiceId;

	private String currency;

	private String id;

	private boolean international;

	private Object email;

	private int amount;

	private Object refundStatus;

	private Object wallet;

	private String method;

	private String vpa;

	private Object errorSource;

	private Object errorStep;

	private int tax;

	private Object cardId;

	private Object errorCode;

	private Object orderId;

	private String entity;

	private String status;

	public int getAmountRefunded(){
		return amountRefunded;
	}

	public Object getContact(){
		return contact;
	}

	public Notes getNotes(){
		return notes;
	}

	public int getFee(){
		return fee;
	}

	public String getDescription(){
		return description;
	}

	public int getCreatedAt(){
		return createdAt;
	}

	public Object getBank(){
		return bank;
	}

	public Object getErrorReason(){
		return errorReason;
	}

	public Object getErrorDescription(){
		return errorDescription;
	}

	public AcquirerData getAcquirerData(){
		return acquirerData;
	}

	public boolean isCaptured(){
		return captured;
	}

	public Object getInvoiceId(){
		return invoiceId;
	}

	public String getCurrency(){
		return currency;
	}

	public String getId(){
		return id;
	}

	public boolean isInternational(){
		return international;
	}

	public Object getEmail(){
		return email;
	}

	public int getAmount(){
		return amount;
	}

	public Object getRefundStatus(){
		return refundStatus;
	}

	public Object getWallet(){
		return wallet;
	}

	public String getMethod(){
		return method;
	}

	public String getVpa(){
		return vpa;
	}

	public Object getErrorSource(){
		return errorSource;
	}

	public Object getErrorStep(){
		return errorStep;
	}

	public int getTax(){
		return tax;
	}

	public Object getCardId(){
		return cardId;
	}

	public Object getErrorCode(){
		return errorCode;
	}

	public Object getOrderId(){
		return orderId;
	}

	public String getEntity(){
		return entity;
	}

	public String getStatus(){
		return status;
	}
}
