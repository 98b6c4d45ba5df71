/*
 * Static rules for the share sheet. Substring lists decide which installed packages and activities
 * count as excluded or messaging, getShareTrackingNames maps a package to a pair of tracking
 * strings, and TargetKey names the kinds of in-app target.
 */
package com.belvelix.androidlib.presentation.ui.view;

public abstract class ShareSelectorBottomSheetConfig {
    /**
     * Entries are matched as substrings of a package name, not compared for exact equality.
     */
    private static final String[] messagingPackages = {"com.facebook.orca",
            "com.tencent.mm",
            "com.twitter.android",
            "com.google.android.apps.messaging",
            "com.android.mms",
            "com.verizon.messaging.vzmsgs",
            "com.samsung.android.messaging",
            "com.p1.chompsms",
            "xyz.klinker.messenger",
            "com.textra",
            "com.handcent.nextsms",
            "com.jb.gosms",
            "com.promessage.message",
            "me.nextplus.smsfreetext.phonecalls",
            "com.whatsapp",
            "com.facebook.mlite",
            "com.smscolorful.formessenger.messages",
            "hoahong.facebook.messenger",
            "messenger.social.chat.apps",
            "com.messaging.textrasms.manager",
            "sk.forbis.messenger",
            "messenger.chat.social.messenger",
            "com.oneplus.mms"};
    /**
     * Some entries are short fragments such as "sms", "mail" or "note", so any package name
     * containing them counts as excluded. Duplicate entries have no effect beyond the first match.
     */
    private static final String[] excludedPackages = {"com.facebook.katana",
            "com.facebook.orca",
            "com.facebook.mlite",
            "hangouts.phone.Share",
            "com.google.android.talk",
            "com.google.android.apps.fireball",
            "apps.plus",
            "mms.ui.Compose",
            "sms",
            "messaging",
            "whatsapp",
            "com.twitter.android",
            "com.tencent.mm",
            "com.tencent.mobileqqi",
            "com.Slack",
            "com.viber.voip",
            "org.telegram.messenger",
            "jp.naver.line.android",
            "com.skype.raider",
            "com.bbm",
            "kik.android",
            "com.imo.android.imoim",
            "org.thoughtcrime.securesms",
            "com.tencent.mobileqqi",
            "android.gm",
            "com.microsoft.office.outlook",
            "com.fsck.k9",
            "com.ninefolders.hd3",
            "mail",
            "inbox",
            "com.evernote",
            "com.google.android.keep",
            "com.google.android.apps.docs.editors.docs",
            "com.microsoft.office.onenote",
            "com.microsoft.office.word",
            "note",
            "memo",
            "word",
            "clipboard",
            "com.pinterest",
            "com.sonyericsson.extras.liveware.extension.messaging",
            "com.textra",
            "xyz.klinker.messenger"
    };

    private static final String[] excludedActivities = {"com.google.android.apps.docs.drive.clipboard.SendTextToClipboardActivity"};

    /**
     * Returns a two-element array. The first branch whose substring appears in pkg wins, and
     * unmatched packages fall through to the last branch. For example, a package containing
     * com.twitter.android yields {"soc_shares_", "_tw"}, while an unmatched one yields
     * {"soc_shares_", ""}. A null pkg throws.
     */
    public static String[] getShareTrackingNames(String pkg) {
        String noun;
        String zone;
        if (pkg.contains("com.twitter.android")) {
            noun = "soc_shares_";
            zone = "_tw";
        } else if (pkg.contains("com.facebook.katana") || pkg.contains("com.facebook.orca")) {
            noun = "soc_shares_";
            zone = "_fb";
        } else if (pkg.contains("com.android.mms") || pkg.contains("com.google.android.apps.messaging")) {
            noun = "txt_shares_";
            zone = "";
        } else if (pkg.contains("com.google.android.gm") || pkg.contains("com.google.android.apps.inbox")) {
            noun = "eml_shares_";
            zone = "";
        } else {
            noun = "soc_shares_";
            zone = "";
        }
        return new String[]{noun, zone};
    }

    /**
     * Returns true as soon as any list entry is a substring of pkg; an empty string matches
     * nothing.
     */
    public static boolean isMessagingPackage(String pkg) {
        for (String app : messagingPackages) {
            if (pkg.contains(app)) {
                return true;
            }
        }

        return false;
    }

    public static boolean isExcludedActivity(String className) {
        for (String activity : excludedActivities) {
            if (className.contains(activity)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Same substring scan as isMessagingPackage but over the excluded list. The share sheet sends
     * matching packages to its system list.
     */
    public static boolean isExcludedPackage(String pkg) {
        for (String app : excludedPackages) {
            if (pkg.contains(app)) {
                return true;
            }
        }

        return false;
    }

    public enum TargetKey {
        APP_INVITE,
        PCX_SHARE,
        COPY_LINK,
    }
}
