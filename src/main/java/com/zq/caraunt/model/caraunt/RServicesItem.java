/*
 * Holds one order's details, with field names matching the reply's JSON keys as the class comment
 * states. Thirty-seven string fields cover ids, provider, user, location, item, times, memos,
 * money amounts and several state values. Each has a getter and setter that pass the value through
 * unchanged, so nothing here parses numbers, dates or coordinates, or links one field to another.
 */
package com.zq.caraunt.model.caraunt;

import java.io.Serializable;

/**
 * 订单详情，字段名与接口返回的 JSON 键一致
 */
public class RServicesItem implements Serializable {
	/**
	 * Fixed at 1 so serialized orders keep one version id while fields change. A mismatch on read
	 * throws InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	private String $id;
	private String ServiceId;
	private String UserId;
	private String ProviderId;
	private String ProviderName;
	private String AreaId;
	private String CreateTime;
	private String UserName;
	private String NickName;
	private String Logo;
	/**
	 * Lat and Lon are text. Double.parseDouble("31.23") gives 31.23, a null value throws
	 * NullPointerException and an empty one throws NumberFormatException.
	 */
	private String Lat;
	private String Lon;
	private String District;
	private String Street;
	private String ItemId;
	private String SnapshotId;
	/**
	 * Also text, so parse it before multiplying with a price, e.g. Integer.parseInt("2") times 50
	 * gives 100.
	 */
	private String ItemCount;
	private String ProviderExpectedTime;
	private String UserExpectedTime;
	private String BookRemainTime;
	private String SysMemo;
	private String UserMemo;
	/**
	 * TotalPrice, DiscountFee, TotalPayment and BookFee are separate strings, and nothing here
	 * computes one from another. A TotalPrice of "100" and a DiscountFee of "20" do not by
	 * themselves make TotalPayment "80".
	 */
	private String TotalPrice;
	private String DiscountFee;
	private String TotalPayment;
	private String BookFee;
	/**
	 * Unlike its neighbours this name starts lowercase. Its setter assigns through this. because
	 * the parameter has the same name.
	 */
	private String sissBRTime;
	private String ServiceType;
	/**
	 * PayState, RefoundState and State are independent strings. Each setter assigns only its own
	 * field, so setting one leaves the others as they were.
	 */
	private String PayState;
	private String RefoundState;
	private String State;
	private String AllowUCExpectedTime;
	private String StringValue;
	private String PropertyType;
	private String StatusDescription;
	private String DetailsStatus;
	/**
	 * Stored on its own; it is not built here from District and Street.
	 */
	private String FullAddress;
	
	
	/**
	 * Accessors follow a different order from the fields: District, Street, Lat and Lon come
	 * before the name and logo pairs, and BookFee's pair sits last. Find an accessor by name, not
	 * by position.
	 */
	public String get$id() {
		return $id;
	}
	public void set$id(String $id) {
		this.$id = $id;
	}
	public String getServiceId() {
		return ServiceId;
	}
	public void setServiceId(String serviceId) {
		ServiceId = serviceId;
	}
	public String getUserId() {
		return UserId;
	}
	public void setUserId(String userId) {
		UserId = userId;
	}
	public String getProviderId() {
		return ProviderId;
	}
	public void setProviderId(String providerId) {
		ProviderId = providerId;
	}
	public String getProviderName() {
		return ProviderName;
	}
	public void setProviderName(String providerName) {
		ProviderName = providerName;
	}
	public String getAreaId() {
		return AreaId;
	}
	public void setAreaId(String areaId) {
		AreaId = areaId;
	}
	public String getCreateTime() {
		return CreateTime;
	}
	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}
	public String getDistrict() {
		return District;
	}
	public void setDistrict(String district) {
		District = district;
	}
	public String getStreet() {
		return Street;
	}
	public void setStreet(String street) {
		Street = street;
	}
	public String getLat() {
		return Lat;
	}
	public void setLat(String lat) {
		Lat = lat;
	}
	public String getLon() {
		return Lon;
	}
	public void setLon(String lon) {
		Lon = lon;
	}
	public String getNickName() {
		return NickName;
	}
	public void setNickName(String nickName) {
		NickName = nickName;
	}
	public String getUserName() {
		return UserName;
	}
	public void setUserName(String userName) {
		UserName = userName;
	}
	public String getLogo() {
		return Logo;
	}
	public void setLogo(String logo) {
		Logo = logo;
	}
	public String getItemId() {
		return ItemId;
	}
	public void setItemId(String itemId) {
		ItemId = itemId;
	}
	public String getSnapshotId() {
		return SnapshotId;
	}
	public void setSnapshotId(String snapshotId) {
		SnapshotId = snapshotId;
	}
	public String getItemCount() {
		return ItemCount;
	}
	public void setItemCount(String itemCount) {
		ItemCount = itemCount;
	}
	public String getProviderExpectedTime() {
		return ProviderExpectedTime;
	}
	public void setProviderExpectedTime(String providerExpectedTime) {
		ProviderExpectedTime = providerExpectedTime;
	}
	public String getUserExpectedTime() {
		return UserExpectedTime;
	}
	public void setUserExpectedTime(String userExpectedTime) {
		UserExpectedTime = userExpectedTime;
	}
	public String getBookRemainTime() {
		return BookRemainTime;
	}
	public void setBookRemainTime(String bookRemainTime) {
		BookRemainTime = bookRemainTime;
	}
	public String getSysMemo() {
		return SysMemo;
	}
	public void setSysMemo(String sysMemo) {
		SysMemo = sysMemo;
	}
	public String getUserMemo() {
		return UserMemo;
	}
	public void setUserMemo(String userMemo) {
		UserMemo = userMemo;
	}
	public String getTotalPrice() {
		return TotalPrice;
	}
	public void setTotalPrice(String totalPrice) {
		TotalPrice = totalPrice;
	}
	public String getDiscountFee() {
		return DiscountFee;
	}
	public void setDiscountFee(String discountFee) {
		DiscountFee = discountFee;
	}
	public String getTotalPayment() {
		return TotalPayment;
	}
	public void setTotalPayment(String totalPayment) {
		TotalPayment = totalPayment;
	}
	public String getSissBRTime() {
		return sissBRTime;
	}
	public void setSissBRTime(String sissBRTime) {
		this.sissBRTime = sissBRTime;
	}
	public String getServiceType() {
		return ServiceType;
	}
	public void setServiceType(String serviceType) {
		ServiceType = serviceType;
	}
	public String getPayState() {
		return PayState;
	}
	public void setPayState(String payState) {
		PayState = payState;
	}
	public String getRefoundState() {
		return RefoundState;
	}
	public void setRefoundState(String refoundState) {
		RefoundState = refoundState;
	}
	public String getState() {
		return State;
	}
	public void setState(String state) {
		State = state;
	}
	public String getAllowUCExpectedTime() {
		return AllowUCExpectedTime;
	}
	public void setAllowUCExpectedTime(String allowUCExpectedTime) {
		AllowUCExpectedTime = allowUCExpectedTime;
	}
	public String getStringValue() {
		return StringValue;
	}
	public void setStringValue(String stringValue) {
		StringValue = stringValue;
	}
	public String getPropertyType() {
		return PropertyType;
	}
	public void setPropertyType(String propertyType) {
		PropertyType = propertyType;
	}
	public String getStatusDescription() {
		return StatusDescription;
	}
	public void setStatusDescription(String statusDescription) {
		StatusDescription = statusDescription;
	}
	public String getDetailsStatus() {
		return DetailsStatus;
	}
	public void setDetailsStatus(String detailsStatus) {
		DetailsStatus = detailsStatus;
	}
	public String getFullAddress() {
		return FullAddress;
	}
	public void setFullAddress(String fullAddress) {
		FullAddress = fullAddress;
	}
	/**
	 * Placed after FullAddress, away from the accessors of the other money fields declared beside
	 * BookFee.
	 */
	public String getBookFee() {
		return BookFee;
	}
	public void setBookFee(String bookFee) {
		BookFee = bookFee;
	}
	
	
}
