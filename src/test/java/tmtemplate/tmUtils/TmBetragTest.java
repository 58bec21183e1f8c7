package tmtemplate.tmUtils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.nio.file.Path;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import sysadex.BesuController;
import tmtemplate.TmTemplate;

class TmBetragTest {
    @TempDir
    Path home;
    BesuController c;

    @BeforeEach
    void setUp() {
        System.setProperty("user.home", home.toString());
        TmTemplate.parseArgs(new String[0], "Acmesoft" + File.separator + "besu");
        c = new BesuController("tm04_besu", "V2.01.21");
    }

    @Test
    void grossNetAndVatFromRate() throws Exception {
        TmBetrag ust = TmBetrag.getDbToTmbetrag("19,00");
        TmBetrag netto = TmBetrag.getGuiToTmbetrag(c, "10");
        TmBetrag brutto = TmBetrag.getBrutto(ust, netto);
        assertEquals("11,90", brutto.getTmbetragToDb());
        assertEquals("1,90", TmBetrag.getUst(netto, brutto).getTmbetragToDb());
        assertEquals("8,40", TmBetrag.getNetto(ust, TmBetrag.getDbToTmbetrag("10")).getTmbetragToDb());
        assertEquals("10,00", TmBetrag.getNetto(ust, brutto).getTmbetragToDb());
    }

    @Test
    void dbGuiRoundTripAndPlaceholder() throws Exception {
        String gui = TmBetrag.dbToGui(c, "1234,50");
        assertEquals("1.234,50", gui);
        assertEquals("1234,50", TmBetrag.getGuiToTmbetrag(c, gui).getTmbetragToDb());
        assertEquals("-0,05", TmBetrag.getGuiToTmbetrag(c, "-0,049").getTmbetragToDb());
        assertThrows(Exception.class, () -> TmBetrag.getGuiToTmbetrag(c, "--,--"));
        assertThrows(Exception.class, () -> TmBetrag.getGuiToTmbetrag(c, ""));
        assertEquals("0,00", TmBetrag.parseGuiToTmbetrag_OhneException(c, "--,--").getTmbetragToDb());
    }
}
