/*
 * Base type for tracking events. Subclasses may override getLabelName, which returns the empty
 * string by default. Label ties each constant to the text that its toString returns.
 */
package com.belvelix.realtorlib.tracking;

import android.annotation.SuppressLint;

@SuppressLint("FieldGetter")
public abstract class TrackingEvent {
	
	public enum Label {
        REQUEST_DETAILS_INLINE("RequestDetailsInline"),
        REQUEST_DETAILS_PHOTO_INLINE("RequestDetailsPhotoInline"),
        EMAIL_TO_AGENT("iPhoneSendAgent"),
        EMAIL_TO_FRIEND("iPhoneSendFriend"),
        ASK_QUESTION_FOOTER("AskQuestionTop"),
        ASK_QUESTION_INLINE("AskQuestionInline"),
        ASK_QUESTION_PHOTO_INLINE("AskQuestionPhotoInline");
		
		private String name;
		
		Label( String name )
		{
			this.name = name;
		}
		
		public String toString()
		{
			return name;
		}
	}
	
	/**
	 * Subclasses that do not override this, such as EmailInquiryLeadTrackingEvent, report an empty
	 * label name.
	 */
	public String getLabelName() {
		return "";
	}


}
