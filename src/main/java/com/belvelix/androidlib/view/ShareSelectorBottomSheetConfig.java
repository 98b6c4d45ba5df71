/*
 * Holds static tables and helpers that decide which share targets the sheet hides and how a chosen
 * app's share event is keyed. Every check is a substring match on a package or activity name, so a
 * short fragment such as "sms" or "mail" matches any name that contains it. getShareEventKeys
 * returns a prefix and suffix pair, testing its checks in a fixed order and falling back for
 * unmatched packages.
 */
package com.belvelix.androidlib.view;

public abstract class ShareSelectorBottomSheetConfig {

    // Targets for share sheet
    public enum TargetKey {
        APP_INVITE, PCX_SHARE
    }

    /* Prefix and suffix of the share event key for the app with the given package. */
    public static String[] getShareEventKeys(final String packageName) {
        // The checks run top to bottom and the first match wins. Example: a package matching the
        // second check gives "soc_shares_" and "_fb", and one matching none gives "soc_shares_"
        // and an empty suffix.
        if (packageName.contains("com.twitter.android")) {
            return new String[]{"soc_shares_", "_tw"};
        } else if (packageName.contains("com.facebook.katana") ||
                packageName.contains("com.facebook.orca")) {
            return new String[]{"soc_shares_", "_fb"};
        } else if (packageName.contains("com.android.mms") ||
                packageName.contains("com.google.android.apps.messaging")) {
            return new String[]{"txt_shares_", ""};
        } else if (packageName.contains("com.google.android.gm") ||
                packageName.contains("com.google.android.apps.inbox")) {
            return new String[]{"eml_shares_", ""};
        } else {
            return new String[]{"soc_shares_", ""};
        }
    }

    /**
     * True as soon as the package name contains any messaging fragment; a null name throws
     * NullPointerException.
     */
    public static boolean isMessagingPackage(final String pack) {
        for (final String ip : messagingPackages) {
            if (pack.contains(ip)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches activity class names, not packages, against the clipboard list.
     */
    public static boolean isClipboardActivity(final String act) {
        for (final String ip : clipboardActivities) {
            if (act.contains(ip)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Called for each resolved share activity while the sheet builds its targets; a true result
     * moves that target to the excluded group.
     */
    public static boolean isExcludedPackage(final String pack) {
        for (final String ip : excludedPackages) {
            if (pack.contains(ip)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Static initializers run before any static method can be called, so declaring these arrays
     * after the methods is fine.
     */
    private static final String[] messagingPackages = {
            "com.facebook.orca",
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
            "com.oneplus.mms"
    };

    /**
     * Duplicate entries do no harm because matching only asks whether any entry is contained.
     * Broad fragments such as "note", "word" or "messaging" exclude every package whose name
     * contains them.
     */
    private static final String[] excludedPackages = {
            "com.facebook.katana",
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

    /**
     * Compared with contains, so a longer activity name that includes this full name also counts
     * as a match.
     */
    private static final String[] clipboardActivities = {"com.google.android.apps.docs.drive.clipboard.SendTextToClipboardActivity"};

}
