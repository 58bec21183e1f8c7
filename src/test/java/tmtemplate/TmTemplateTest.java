package tmtemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;
import java.util.Calendar;
import java.util.Date;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import sysadex.BesuController;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmTimestamp;

class TmTemplateTest {
    static final String TS = "yyyy.MM.dd HH:mm:ss";

    @TempDir
    Path home;

    @BeforeEach
    void setUp() {
        System.setProperty("user.home", home.toString());
        TmTemplate.parseArgs(new String[0], "Acmesoft" + File.separator + "besu");
    }

    @Test
    void trialStartIsKeptAcrossStartsAndSettingResets() {
        TmTemplate.DEMO_PRO = "demo";
        BesuController c = new BesuController("tm04_besu", "V2.01.21");
        assertTrue(TmTemplate.istTestVersion(c));
        assertEquals(1, c.getData().getInstallation().getInstallation().getStarts());
        assertNull(c.getDBEinstellung("es_dt"));
        c.setDBEinstellung("es_dt", "2026.01.31 18:05:00");
        c.getData().getEinstellungen().deleteEinstellungDto("es_dt");

        BesuController again = new BesuController("tm04_besu", "V2.01.21");
        assertEquals("2026.01.31 18:05:00", again.getDBEinstellung("es_dt"));
        assertEquals(2, again.getData().getInstallation().getInstallation().getStarts());
        assertTrue(TmTemplate.istTestVersion(again));
    }

    @Test
    void trialDatesUseCalendarMonthAndStrictPattern() {
        Date now = new Date();
        Calendar monthBack = Calendar.getInstance();
        monthBack.setTime(now);
        monthBack.add(Calendar.MONTH, -1);
        assertEquals(monthBack.getTime(), TmDatum.getDatum_Plus(now, 2, -1));

        Calendar parsed = Calendar.getInstance();
        parsed.setTime(TmTimestamp.getDateFromTimeStamp("2026.01.31 18:05:00", TS));
        assertEquals(18, parsed.get(Calendar.HOUR_OF_DAY));
        assertEquals(31, parsed.get(Calendar.DAY_OF_MONTH));
        assertEquals(new Date(0), TmTimestamp.getDateFromTimeStamp("31.01.2026", TS));
        assertEquals(new Date(0), TmTimestamp.getDateFromTimeStamp("", TS));
    }

    @Test
    void rowsAndIdsSurviveARestart() {
        BesuController c = new BesuController("tm04_besu", "V2.01.21");
        DataboxZeile z = c.newDto();
        z.set(5, "Zeile\tmit\nUmbruch");
        c.getData().add(1100, z);

        BesuController again = new BesuController("tm04_besu", "V2.01.21");
        DataboxZeile back = again.getData().getTabelle(1100, 1).getObjById(z.getId() + "");
        assertEquals("Zeile\tmit\nUmbruch", back.get(5));
        assertNotEquals(z.getId(), again.newDto().getId());
    }
}
