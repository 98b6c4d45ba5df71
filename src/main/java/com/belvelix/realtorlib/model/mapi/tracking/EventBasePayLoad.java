/*
 * Base for tracking payloads that stamps each event with client context when it is constructed:
 * GMT creation time, app version, device model and maker, client name from a string resource, the
 * given environment, the tracking session id, and the device id as visitor id. Subclasses must
 * call this constructor, so every value reflects the moment the payload is built.
 */
package com.belvelix.realtorlib.model.mapi.tracking;

import android.os.Build;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.android.RealtorBaseApplication;
import com.belvelix.realtorlib.connect.Member;
import com.belvelix.realtorlib.prefs.CurrentUserStore;
import com.belvelix.realtorlib.tracking.Edw;
import com.belvelix.realtorlib.util.AndroidAppInfo;
import com.belvelix.realtorlib.util.Dates;

import java.util.Date;

public abstract class EventBasePayLoad {
    String client_name;
    String client_env;
    String client_session_id;
    String client_time;
    String client_visitor_id;
    String client_version;
    String client_device_model;
    String client_device_manufacturer;
    String client_member_id;

    public EventBasePayLoad(String clientEnv) {
        client_time = Dates.asGmtString(new Date());
        client_version = AndroidAppInfo.getInstance().getAppVersionLong();
        client_device_model = Build.MODEL;
        client_device_manufacturer = Build.MANUFACTURER;
        client_name = RealtorBaseApplication.getInstance().getResources().getString(R.string.edw_src_value);
        client_env = clientEnv;

        client_session_id = Edw.getInstance().edwSessionId();
        client_visitor_id = AndroidAppInfo.getInstance().getDeviceId();
        // client_member_id stays null whenever Member.isMemberIdEmpty treats the stored id as
        // empty.
        String memberId = CurrentUserStore.getInstance().getMemberId();
        if (!Member.isMemberIdEmpty(memberId)) {
            client_member_id = memberId;
        }
    }
}
