/*
 * Holds one event of kind NOTIFICATION or QUESTIONNAIRE, with a title, body, link, label and read
 * flag, filled through setters and passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must keep the same field order, and CREATOR is what the
 * platform calls to rebuild instances and arrays.
 */
package com.tm.corelib;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Contiene gli elementi di segnalazione server/app
 * 1. notifica
 * 2. invito a lanciare un questionario
 */
public class ROEvent implements Parcelable{

	private EventKind type;
	private String title;
	private String body;
	private String link;
	private String label;
	private boolean read;

	public static enum EventKind {
		NOTIFICATION, QUESTIONNAIRE
	}

	
	public ROEvent() {
		
	}

	public EventKind getType() {
		return type;
	}

	public void setType(EventKind type) {
		this.type = type;
	}

	public void setTitle(String value) {
		title = value;
	}

	public void setBody(String value) {
		body = value;
	}

	public void setLink(String value) {
		link = value;
	}

	public void setLabel(String value) {
		label = value;
	}

	public void setRead(boolean value) {
		read = value;
	}

	public ROEvent(Parcel in) {
		// sequenza di lettura identica a quella di scrittura
		title = in.readString();
		body = in.readString();
		link = in.readString();
		label = in.readString();
		// writeValue and readValue carry the enum as a tagged value, null included; EventKind's
		// class loader lets the reading side resolve the type.
		type = (EventKind) in.readValue(EventKind.class.getClassLoader());
		// The flag travels as one byte, 1 for true and 0 for false, and any non-zero byte reads
		// back as true.
		read = in.readByte() != 0;
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(title);
		dest.writeString(body);
		dest.writeString(link);
		dest.writeString(label);
		dest.writeValue(type);
		dest.writeByte((byte) (read ? 1 : 0));
	}

	public static final Parcelable.Creator<ROEvent> CREATOR = new Parcelable.Creator<ROEvent>() {

		public ROEvent createFromParcel(Parcel arg0) {
			return new ROEvent(arg0);
		}

		public ROEvent[] newArray(int arg0) {
			return new ROEvent[arg0];
		}

	};

}
