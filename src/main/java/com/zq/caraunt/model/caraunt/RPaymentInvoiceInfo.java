/*
 * Result body of the payment-order reply: one invoice record of sixteen string fields. They cover
 * ids, user, type, fee, state, times, item, parent invoice, platform, provider and payment
 * details. Each field has a getter and setter that store or return the value as given, with no
 * parsing or checks, so every number or time must be converted by the caller.
 */
package com.zq.caraunt.model.caraunt;

import java.io.Serializable;

/**
 * 生成支付订单
 */
public class RPaymentInvoiceInfo implements Serializable {
	/**
	 * Holds the "$id" key's value as given. It is a separate field from InvoiceId.
	 */
	private String $id;
	private String InvoiceId;
	private String UserId;
	private String InvoiceType;
	/**
	 * Fee is text. Converting it with new BigDecimal(fee) keeps decimal amounts exact: 0.1 + 0.2
	 * as doubles gives 0.30000000000000004, while BigDecimal gives 0.3. A null Fee makes that
	 * constructor throw NullPointerException.
	 */
	private String Fee;
	/**
	 * This State is the invoice's own state. It is separate from the State string on the
	 * RPaymentInvoiceResult envelope that carries this object.
	 */
	private String State;
	private String CreateTime;
	private String ModifyTime;
	private String ItemType;
	private String ItemId;
	private String ParentInvoiceId;
	private String Platform;
	private String ProviderId;
	private String PayType;
	private String PayCode;
	private String FromProvider;
	
	public String get$id() {
		return $id;
	}
	public void set$id(String $id) {
		this.$id = $id;
	}
	public String getInvoiceId() {
		return InvoiceId;
	}
	public void setInvoiceId(String invoiceId) {
		InvoiceId = invoiceId;
	}
	public String getUserId() {
		return UserId;
	}
	public void setUserId(String userId) {
		UserId = userId;
	}
	public String getInvoiceType() {
		return InvoiceType;
	}
	public void setInvoiceType(String invoiceType) {
		InvoiceType = invoiceType;
	}
	public String getFee() {
		return Fee;
	}
	public void setFee(String fee) {
		Fee = fee;
	}
	public String getState() {
		return State;
	}
	public void setState(String state) {
		State = state;
	}
	public String getCreateTime() {
		return CreateTime;
	}
	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}
	public String getModifyTime() {
		return ModifyTime;
	}
	public void setModifyTime(String modifyTime) {
		ModifyTime = modifyTime;
	}
	public String getItemType() {
		return ItemType;
	}
	public void setItemType(String itemType) {
		ItemType = itemType;
	}
	public String getItemId() {
		return ItemId;
	}
	public void setItemId(String itemId) {
		ItemId = itemId;
	}
	public String getParentInvoiceId() {
		return ParentInvoiceId;
	}
	public void setParentInvoiceId(String parentInvoiceId) {
		ParentInvoiceId = parentInvoiceId;
	}
	public String getPlatform() {
		return Platform;
	}
	public void setPlatform(String platform) {
		Platform = platform;
	}
	public String getProviderId() {
		return ProviderId;
	}
	public void setProviderId(String providerId) {
		ProviderId = providerId;
	}
	public String getPayType() {
		return PayType;
	}
	public void setPayType(String payType) {
		PayType = payType;
	}
	public String getPayCode() {
		return PayCode;
	}
	public void setPayCode(String payCode) {
		PayCode = payCode;
	}
	public String getFromProvider() {
		return FromProvider;
	}
	public void setFromProvider(String fromProvider) {
		FromProvider = fromProvider;
	}
	
	

}
