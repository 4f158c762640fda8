/*
 * Checks Tools helpers under Robolectric: the MD5 digest of a fixed string, turning relative
 * upload paths into full URLs while leaving absolute URLs as they are, and ordering date and
 * date-time strings.
 */
package com.norsalia.shop.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    @Test
    public void md5IsLowerCaseHexOfThirtyTwoDigits() {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", Tools.md5("123456"));
    }

    @Test
    public void pngUrlCompletesUploadPathsOnly() {
        assertEquals("http://comm.shop.example/upload/a.png", Tools.getPngUrl("upload/a.png"));
        // A leading slash gives the same URL as no slash, so the helper must not double the
        // separator.
        assertEquals("http://comm.shop.example/upload/a.png", Tools.getPngUrl("/upload/a.png"));
        // A full https URL comes back unchanged.
        assertEquals("https://m.shop.example/a.png", Tools.getPngUrl("https://m.shop.example/a.png"));
    }

    @Test
    public void compareDateAndTimeOrderTheirFormats() {
        assertTrue(Tools.compareDate("2026-12-01", "2026-12-17"));
        assertFalse(Tools.compareDate("2026-12-18", "2026-12-17"));
        assertTrue(Tools.compareTime("2026-12-17 09:00", "2026-12-17 10:30"));
        // Equal times give false, so compareTime is a strict earlier-than test; unparsable input
        // also gives false instead of throwing.
        assertFalse(Tools.compareTime("2026-12-17 10:30", "2026-12-17 10:30"));
        assertFalse(Tools.compareTime("bad", "2026-12-17 10:30"));
    }
}
