/*
 * Holds one process-wide list of ContactsInfo in a static field that is created lazily on first
 * read. Adding and removing are synchronized on the class, but the getter, the setter and the lazy
 * creation are not.
 */
package com.zq.caraunt.contacts;

import java.util.ArrayList;
import java.util.List;

public class ContactsModel {
	
	public static List<ContactsInfo> contactsList ;

	public static List<ContactsInfo> getContactsList() {
		if(contactsList==null){
			contactsList=new ArrayList<ContactsInfo>();
		}
		return contactsList;
	}

	/**
	 * Replaces the shared list outright; passing null makes the next read start a fresh empty
	 * list.
	 */
	public static void setContactsList(List<ContactsInfo> contactsLists) {
		contactsList = contactsLists;
	}
	/**
	 * Goes through getContactsList, so the list is created first if it is missing.
	 */
	public static synchronized void addMusicData(ContactsInfo _contactsInfo){
		getContactsList().add(_contactsInfo);
	}
	public static synchronized void removeMusicData(ContactsInfo _contactsInfo){
		getContactsList().remove(_contactsInfo);
	}
}
