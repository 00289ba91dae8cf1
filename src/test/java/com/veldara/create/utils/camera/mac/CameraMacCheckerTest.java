/*
 * Checks CameraMacChecker's rules: a valid MAC has six hex pairs joined by colons or dashes, in
 * either case, and is none of the all-zero, 02:00:00:00:00:00 or broadcast addresses. A camera MAC
 * is one starting with 48:d5:39, matched whatever the separator or case; other prefixes, an empty
 * string and null are rejected.
 */
package com.veldara.create.utils.camera.mac;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CameraMacCheckerTest {

    @Test
    public void validMacs() {
        assertTrue(CameraMacChecker.isValidMac("48:d5:39:89:58:9b"));
        assertTrue(CameraMacChecker.isValidMac("3C-8D-20-01-02-03"));
        assertFalse(CameraMacChecker.isValidMac(null));
        assertFalse(CameraMacChecker.isValidMac("48:d5:39:89:58"));
        assertFalse(CameraMacChecker.isValidMac("48:d5:39:89:58:zz"));
        assertFalse(CameraMacChecker.isValidMac("00:00:00:00:00:00"));
        assertFalse(CameraMacChecker.isValidMac("02:00:00:00:00:00"));
        assertFalse(CameraMacChecker.isValidMac("ff:ff:ff:ff:ff:ff"));
    }

    @Test
    public void cameraPrefixes() {
        assertTrue(CameraMacChecker.isCameraMac("48:d5:39:89:58:9b"));
        assertTrue(CameraMacChecker.isCameraMac("48-D5-39-00-00-01"));
        assertFalse(CameraMacChecker.isCameraMac("3c:8d:20:01:02:03"));
        assertFalse(CameraMacChecker.isCameraMac(""));
        assertFalse(CameraMacChecker.isCameraMac(null));
    }
}
