/* Stand-in for the maker's contact list library (ershu.contactlistviewlibrary, not served on Maven Central): only the members this app calls. */
package ershu.contactlistviewlibrary.dimian;

import android.os.Build;
import android.text.TextUtils;

/**
 * One phone contact with what the server knows about its owner. The initial letter (A to Z, or
 * "#") comes from the user name; Chinese names use the pinyin of their first character.
 */
public class ContactUser {

    private static Object sHanLatin;

    private String avatar;
    private String userName;
    private String contactName;
    private String gender;
    private String isAppUser;
    private String phoneNumber;
    private String status;
    private String userID;
    private String initialLetter;

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setUserName(String userName) {
        this.userName = userName;
        this.initialLetter = null;
    }

    public String getUserName() {
        return userName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactName() {
        return contactName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGender() {
        return gender;
    }

    public void setIsAppUser(String isAppUser) {
        this.isAppUser = isAppUser;
    }

    public String getIsAppUser() {
        return isAppUser;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUserID() {
        return userID;
    }

    /** "1" or "true" marks a registered user of the app. */
    public boolean isAppUser() {
        return "1".equals(isAppUser) || "true".equalsIgnoreCase(isAppUser);
    }

    public String getInitialLetter() {
        if (initialLetter == null) {
            initialLetter = letterOf(userName);
        }
        return initialLetter;
    }

    private static String letterOf(String name) {
        if (TextUtils.isEmpty(name)) {
            return "#";
        }
        String first = name.trim().isEmpty() ? "" : name.trim().substring(0, 1);
        char c = first.isEmpty() ? '#' : Character.toUpperCase(first.charAt(0));
        if (c >= 'A' && c <= 'Z') {
            return String.valueOf(c);
        }
        if (!first.isEmpty() && Build.VERSION.SDK_INT >= 29) {
            String latin = toLatin(first);
            if (!TextUtils.isEmpty(latin)) {
                char l = Character.toUpperCase(latin.charAt(0));
                if (l >= 'A' && l <= 'Z') {
                    return String.valueOf(l);
                }
            }
        }
        return "#";
    }

    private static synchronized String toLatin(String text) {
        try {
            if (sHanLatin == null) {
                sHanLatin = android.icu.text.Transliterator.getInstance("Han-Latin; Latin-ASCII");
            }
            return ((android.icu.text.Transliterator) sHanLatin).transliterate(text).trim();
        } catch (RuntimeException e) {
            return null;
        }
    }
}
