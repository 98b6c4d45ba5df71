/*
 * Abstract base for tracking events. It defines a nested Label enum whose toString returns a fixed
 * label string instead of the constant name; for example, EMAIL_TO_AGENT prints "iPhoneSendAgent".
 */
package com.belvelix.realtor.tracking.events;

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

        private String label;

        Label(String newLabel) {
            this.label = newLabel;
        }

        @Override
        public String toString() {
            return label;
        }
    }
}
