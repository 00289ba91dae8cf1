/*
 * Two independent string checks on MAC addresses: isValidMac checks the format and rejects three
 * fixed addresses, and isCameraMac only compares the first three octets with a fixed prefix set.
 * Neither method calls the other.
 */
package com.veldara.create.utils.camera.mac;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Tells valid MAC addresses from placeholders, and camera makers' MACs by their vendor prefix (OUI).
 */
public class CameraMacChecker {
    /**
     * Six two-digit hex pairs, each of the first five followed by a colon or hyphen; each
     * separator is matched on its own, so mixed forms such as "aa:bb-cc:dd-ee:ff" pass.
     */
    private static final Pattern MAC = Pattern.compile("^([0-9A-Fa-f]{2}[:-]){5}[0-9A-Fa-f]{2}$");

    /**
     * Prefixes of camera makers (Hikvision, Dahua, EZVIZ, Uniview and small IP-camera makers).
     */
    private static final Set<String> CAMERA_PREFIXES = new HashSet<>(Arrays.asList(
            "48:D5:39", "28:57:BE", "44:19:B6", "4C:BD:8F", "54:C4:15", "BC:AD:28", "C0:56:E3",
            "3C:EF:8C", "4C:11:BF", "90:02:A9", "E0:50:8B", "A0:BD:1D", "24:28:FD", "00:12:12"));

    public static boolean isValidMac(String mac) {
        if (mac == null || !MAC.matcher(mac).matches()) {
            return false;
        }
        // Separators are stripped and letters upper-cased so the rejected values match in any
        // notation, e.g. "ff-ff-ff-ff-ff-ff" becomes "FFFFFFFFFFFF".
        String hex = mac.replaceAll("[:-]", "").toUpperCase(Locale.US);
        return !hex.equals("000000000000") && !hex.equals("020000000000") && !hex.equals("FFFFFFFFFFFF");
    }

    public static boolean isCameraMac(String mac) {
        if (mac == null || mac.length() < 8) {
            return false;
        }
        // There is no format check here: any string of eight or more characters is cut to its
        // first eight, hyphens become colons and letters are upper-cased, so "ab-cd-ef-01-02-03"
        // is looked up as "AB:CD:EF".
        return CAMERA_PREFIXES.contains(mac.substring(0, 8).replace('-', ':').toUpperCase(Locale.US));
    }
}
