package com.zq.caraunt.contacts;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;
import android.text.TextUtils;

import java.util.ArrayList;

/**
 * Hands a scanned card to the system contacts editor, as a new contact or added to an existing
 * one.
 */
public class AddContacts {

    private final Context context;

    public AddContacts(Context context) {
        this.context = context;
    }

    /** Opens the editor for a new contact filled from the card. */
    public void toExecuteSave(ContactsInfo info) {
        Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
        intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
        start(intent, info);
    }

    /** Lets the user pick a contact to add the card to, or create one. */
    public void toExecuteInsertOrEdit(ContactsInfo info) {
        Intent intent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
        intent.setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE);
        start(intent, info);
    }

    private void start(Intent intent, ContactsInfo info) {
        intent.putExtra(ContactsContract.Intents.Insert.NAME, info.getName());
        intent.putExtra(ContactsContract.Intents.Insert.COMPANY, info.getCompanyname());
        intent.putExtra(ContactsContract.Intents.Insert.JOB_TITLE, info.getJob());
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, info.getMobile());
        intent.putExtra(ContactsContract.Intents.Insert.EMAIL, info.getEmail());
        intent.putExtra(ContactsContract.Intents.Insert.POSTAL, info.getAddress());
        intent.putExtra(ContactsContract.Intents.Insert.NOTES, info.getNotes());
        if (!TextUtils.isEmpty(info.getUrl())) {
            ContentValues website = new ContentValues();
            website.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE);
            website.put(ContactsContract.CommonDataKinds.Website.URL, info.getUrl());
            ArrayList<ContentValues> data = new ArrayList<ContentValues>();
            data.add(website);
            intent.putParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA, data);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
