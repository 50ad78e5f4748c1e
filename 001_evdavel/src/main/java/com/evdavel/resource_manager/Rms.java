package com.evdavel.resource_manager;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotFoundException;

/**
 * Keeps string values by key in the record store: one store per key, its first record holding the
 * value.
 */
public class Rms {

	public static void Set(String key, String value) {
		try {
			RecordStore store = RecordStore.openRecordStore(key, true);
			byte[] data = value.getBytes();
			if (store.getNumRecords() == 0) {
				store.addRecord(data, 0, data.length);
			} else {
				store.setRecord(1, data, 0, data.length);
			}
			store.closeRecordStore();
		} catch (RecordStoreException ex) {
			System.out.println("RMS SET ERROR " + key);
		}
	}

	/**
	 * Returns null where nothing is stored under key.
	 */
	public static String Get(String key) {
		try {
			RecordStore store = RecordStore.openRecordStore(key, false);
			String value = null;
			if (store.getNumRecords() > 0) {
				value = new String(store.getRecord(1));
			}
			store.closeRecordStore();
			return value;
		} catch (RecordStoreNotFoundException ex) {
			return null;
		} catch (RecordStoreException ex) {
			System.out.println("RMS GET ERROR " + key);
			return null;
		}
	}

}
