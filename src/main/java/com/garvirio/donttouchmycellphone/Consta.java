/*
 * Collects shared constants: action strings that name foreground-service commands, that service's
 * notification id, and server endpoint URLs each built from one base path plus a script name.
 */
package com.garvirio.donttouchmycellphone;

public class Consta {
    /**
     * Interface fields are implicitly public, static and final, so these act as plain constants.
     */
    public interface ACTION {
        public static String MAIN_ACTION = "com.marothiatechs.foregroundservice.action.main";
        public static String INIT_ACTION = "com.marothiatechs.foregroundservice.action.init";
        public static String PREV_ACTION = "com.marothiatechs.foregroundservice.action.prev";
        public static String PLAY_ACTION = "com.marothiatechs.foregroundservice.action.play";
        public static String NEXT_ACTION = "com.marothiatechs.foregroundservice.action.next";
        public static String STARTFOREGROUND_ACTION = "com.marothiatechs.foregroundservice.action.startforeground";
        public static String STOPFOREGROUND_ACTION = "com.marothiatechs.foregroundservice.action.stopforeground";
    }

    public interface NOTIFICATION_ID {
        public static int FOREGROUND_SERVICE = 101;
    }

    /**
     * Private; only the derived URLs are exposed, so changing this one value moves every endpoint
     * below.
     */
    private static final String ROOT_URL = "http://192.168.8.101/PakSecure/v1/";

    /**
     * Concatenation of constants folds at compile time, so this is the base followed by
     * registerUser.php.
     */
    public static final String URL_USER_REGISTER = ROOT_URL + "registerUser.php";
    public static final String URL_USER_LOGIN = ROOT_URL + "userLogin.php";
    public static final String URL_COMPLAINT_REGISTER = ROOT_URL + "registerComplaint.php";
    public static final String URL_MISSING_PERSON_REGISTER = ROOT_URL + "registerMissingPerson.php";
    public static final String URL_EVENT_REGISTER = ROOT_URL + "registerEvent.php";
    public static final String URL_ALL_MISSING_PERSON = ROOT_URL + "getAllMissingPerson.php";
    public static final String URL_ALL_EVENTS = ROOT_URL + "getAllEvents.php";
    public static final String URL_EVENT_DETAIL = ROOT_URL + "getEventDetails.php";
}
