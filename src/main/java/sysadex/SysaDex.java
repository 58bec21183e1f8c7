/*
 * Starts the application: it reads the command-line arguments with a fixed data path, lets the
 * user pick a language on macOS or UWP starts, shows a start window, and creates the
 * BesuController that the later setup steps use. It then brings the stored table column layouts,
 * sortings, combo lists and table contents up to the versions written here, copies two files into
 * the data directory and registers three templates. Finally it builds the main frame and shows
 * either the setup wizard on the first start or the frame. On a test version it also compares a
 * stored first-run timestamp with the current time and may end the process.
 */
package sysadex;

import java.awt.Image;
import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import sysadex.besuch.BesuchFrame;

import tmtemplate.Data;
import tmtemplate.TmTemplate;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;
import tmtemplate.gui.wizard.DialogWizard;
import tmtemplate.startfenster.ImagePanel;
import tmtemplate.startfenster.StartFenster;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmLog;
import tmtemplate.tmUtils.TmString;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.vorlagen.VorlagenFactoryGlobal;

public class SysaDex
{ 
	/**
	 * Relative path built with the platform separator, so the two parts are joined by / on
	 * Unix-like systems and by \ on Windows; it is only handed to TmTemplate.parseArgs.
	 */
	private static final String dataPath = "Acmesoft" + File.separator + "besu";  //<---     ANPASSEN_1
	
	/**
	 * Runs once when the class is loaded, before main; both results are discarded, so its only
	 * effect is that a string parseDate cannot read would end the process here.
	 */
	static
	{
		parseDate("2021.06.01 05:11:11");		
		parseDate("2021.06.01 11:11:11");
	}

	
	public static void main(String args[])
	{
		TmTemplate.DEMO_PRO = "demo";
		
		Date lastPubledDt_demo = new Date();
		Date expDt_demo = new Date(114, 8, 15);
		
		// result is not used
		lastPubledDt_demo.after(expDt_demo);
		
		// Called before initStandard and before TmTemplate.ARGS_LANG is read to build the start
		// logo name.
		TmTemplate.parseArgs(args, dataPath);
		
		TmTemplate.initStandard("besu");
		 
		
		// Six codes are offered: on macOS, or when TmTemplate.isUwpStart() is true, the user picks
		// one via selectLang; otherwise the list is replaced by null, and that value is what
		// BesuchFrame later receives.
		List lang_codes = Arrays.asList("en", "de", "ru", "fr", "es", "it");   //<---     ANPASSEN_2
		
		//wähle 1 unter lang_codes:
		if (BesuController.isMacOs())
		{
			TmTemplate.selectLang(lang_codes);
		}
		else
		{
			if (TmTemplate.isUwpStart())
			{
				TmTemplate.selectLang(lang_codes);
			}
			else
			{
				lang_codes = null;
			}
		}

		
		//Loading start window ....
		String url = "/start/start_logo_" + TmTemplate.ARGS_LANG + ".png";   //<---     ANPASSEN_3
		// The resource name embeds the current language code, so with code de the lookup is
		// /start/start_logo_de.png; one image per language code is looked up on the classpath.
		ImageIcon internalImageIcon = new ImageIcon(SysaDex.class.getResource(url));
		Image picture = internalImageIcon.getImage();		
		ImagePanel imagePanel = new ImagePanel(picture);
		// The start window stays up through all the table setup below and is hidden only when the
		// wizard or the main frame is about to be shown.
		StartFenster sf = new StartFenster("V2.01.21", imagePanel);    //<---     ANPASSEN_4

		// Uses the same version string as the start window; this controller is passed to the table
		// setup calls below.
		BesuController classController = new BesuController("tm04_besu", "V2.01.21");    //<---     ANPASSEN_5
		
		
		//Create table data ------------------------------------------------------------------------------------
		
		final int OWN_ADDRESS = 1100;
		// Table 1100 is set up three times, with the sub-numbers 0, 1 and 100; the column and
		// sorting blocks that follow address table 1110, the number held in menuInstNr.
		ContactTableSetup.setupTable(classController, OWN_ADDRESS, 0);
		ContactTableSetup.setupTable(classController, OWN_ADDRESS, 1);
		ContactTableSetup.setupTable(classController, OWN_ADDRESS, 100);
		
 //ownaddress - Spalten+Sortierung ----------------------------------------------------------------------
		int menuInstNr = 1110;  //OWN_ADDRESS=1100
		String version = "1.06";
		
		// Loads the stored column layout for table 1110, sub-number 0. It is rebuilt and stored
		// only when none exists or its version differs from the string here: a stored 1.05 against
		// 1.06 is replaced, while a stored 1.06 is kept. Any change to the columns below therefore
		// takes effect only if the version string changes too, and the same check guards each
		// column and sorting build below.
		TabellenColumns tbfield = classController.getData().getTabellenSpalten().getTabellenColumnNachTabNr(menuInstNr, 0);
		if (tbfield == null || !tbfield.getVersion().equals(version))
		{
			tbfield = new TabellenColumns(menuInstNr, 0, version);
			
			
				tbfield.addColumn(1, "nummer", 1, 77, 2, 6);

				tbfield.addColumn(2, "bezeichnung", 2, 243, 2, 0);
				tbfield.addColumn(3, "kategorie", 0, 197, 2, 0);
				tbfield.addColumn(5, "zustand", -1, 217, 2, 0);
				tbfield.addColumn(6, "lagerplatz", -1, 80, 2, 0);
				tbfield.addColumn(7, "zusatzfeld_1", -1, 140, 2, 0);
				tbfield.addColumn(8, "zusatzfeld_2", -1, 140, 2, 0);
				tbfield.addColumn(9, "zusatzfeld_3", -1, 140, 2, 0);
				tbfield.addColumn(10, "preis_per_stunde", 3, 94, 4, 7);
				tbfield.addColumn(11, "preis_per_tag", 4, 107, 4, 7);
				tbfield.addColumn(12, "preis_per_woche", 5, 88, 4, 7);

			classController.getData().getTabellenSpalten().set(tbfield);
		}

		
		TabellenSortierung tbsort = classController.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(menuInstNr, 0);
		// The sorting has its own version and is checked separately from the column version, so a
		// column change does not reset a stored sorting, and the reverse also holds.
		version = "1.05";
		
		if (tbsort == null || !tbsort.getVersion().equals(version))
		{
			TabellenSortierungsFeld sortierungsFelder[] = {new TabellenSortierungsFeld(1, 6)};
			tbsort = new TabellenSortierung(menuInstNr, 0, version, false, sortierungsFelder);
			classController.getData().getTabellenSortierungen().set(tbsort);
		}
		
		final int APPOINTMENT_LIST = 1111;
		AppointmentTableSetup.setupTable(classController, APPOINTMENT_LIST, 0);
		AppointmentTableSetup.setupTable(classController, APPOINTMENT_LIST, 1);
		
		final int PATIENT_LIST = 1120;
		PatientTableSetup.setupTable(classController, PATIENT_LIST, 0);
		PatientTableSetup.setupTable(classController, PATIENT_LIST, 1);
		
		final int BILLING_LIST = 1143;
		BillingTableSetup.setupTable(classController, BILLING_LIST, 0);
		BillingTableSetup.setupTable(classController, BILLING_LIST, 1);
		
		final int COMPANY = 921;
		// menuInstNr and version are reused for table 921; each block assigns both before its
		// lookup, so no value from the block above leaks into it.
		menuInstNr = COMPANY;
		//COMPANY: anzeige-spalten
		version = "1.04";
		tbfield = classController.getData().getTabellenSpalten().getTabellenColumnNachTabNr(menuInstNr, 0);
		if (tbfield == null || !tbfield.getVersion().equals(version))
		{
			tbfield = new TabellenColumns(menuInstNr, 0, version);
			tbfield.addColumn(0, "createtime", -1, 200, 2, 2);
			tbfield.addColumn(0, "createdt", -1, 113, 2, 1);
			tbfield.addColumn(2, "updatetime", -1, 200, 2, 2);
			tbfield.addColumn(2, "updatedt", -1, 200, 2, 1);
			tbfield.addColumn(4, "bezeichnung", 1, 240, 2, 0);
			tbfield.addColumn(5, "branche", 0, 183, 2, 0);
			tbfield.addColumn(6, "steuernummer", 6, 130, 2, 0);
			tbfield.addColumn(7, "strasse,_hausnummer", 2, 154, 2, 0);
			tbfield.addColumn(8, "plz", 3, 88, 2, 0);
			tbfield.addColumn(9, "ort", 4, 100, 2, 0);
			tbfield.addColumn(10, "land", 5, 106, 2, 0);
			tbfield.addColumn(11, "telefon", -1, 199, 2, 0);
			tbfield.addColumn(12, "fax", -1, 631, 2, 0);
			tbfield.addColumn(13, "e-mail", -1, 100, 2, 5);

			classController.getData().getTabellenSpalten().set(tbfield);
		}
		
		tbsort = classController.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(menuInstNr, 0);
		version = "1.04";
		if (tbsort == null || !tbsort.getVersion().equals(version))
		{
			TabellenSortierungsFeld sortierungsFelder[] = {new TabellenSortierungsFeld(4, 6)};
			tbsort = new TabellenSortierung(menuInstNr, 0, version, false, sortierungsFelder);
		}
		// the sorting is stored again even if it was unchanged
		classController.getData().getTabellenSortierungen().set(tbsort);
		
		// Tables 923 and 924 are handled by their own helpers, each for sub-number 0 only.
		CompanyTableSetup.setupTable(classController, 923, 0);
		
		TabellenInit.ensureBesuchTabellen(classController, 924, 0);
		
	//Dropdown-Combo-initialisieren: -----------------------------------------------------------------------
		
		Databox_Combobox.initTabelleCombo(classController, 912, 0, "1.01", null);
		// Like 912 above, each combo table gets its own version string; only 1114 and 1133 here,
		// and 10014 and 10015 later, pass a list of entries, while the others pass null.
		Databox_Combobox.initTabelleCombo(classController, 922, 0, "1.01", null);
		Databox_Combobox.initTabelleCombo(classController, 925, 0, "1.01", null);
		Databox_Combobox.initTabelleCombo(classController, 1106, 0, "1.01", null);
		Databox_Combobox.initTabelleCombo(classController, 1107, 0, "1.01", null);
		Databox_Combobox.initTabelleCombo(classController, 1108, 0, "1.01", null);
		Databox_Combobox.initTabelleCombo(classController, 1113, 0, "1.02", null);
		Databox_Combobox.initTabelleCombo(classController, 1114, 0, "1.02", Arrays.asList("internet", "internetseite", "telefon"));
		Databox_Combobox.initTabelleCombo(classController, 1133, 0, "1.02", Arrays.asList("arabisch", "deutsch", "englisch", "spanisch", "franzoesisch", "italienisch", "indisch",
				"japanisch", "koreanisch", "polnisch", "portugiesisch", "russisch", "chinesisch"));
		Databox_Combobox.initTabelleCombo(classController, 1134, 0, "1.02", null);
		Databox_Combobox.initTabelleCombo(classController, 1150, 0, "1.01", null);
		Databox_Combobox.initTabelleCombo(classController, 1151, 0, "1.01", null);
		Databox_Combobox.initTabelleCombo(classController, 1152, 0, "1.01", null);
		Databox_Combobox.initTabelleCombo(classController, 1153, 0, "1.01", null);
		Databox_Combobox.initTabelleCombo(classController, 1154, 0, "1.01", null);
		Databox_Combobox.initTabelleCombo(classController, 1155, 0, "1.01", null);
		Databox_Combobox.initTabelleCombo(classController, 1156, 0, "1.01", null);
		Databox_Combobox.initTabelleCombo(classController, 1158, 0, "1.01", null);
		
		// The invoice table 10000 is upgraded for sub-numbers 0, 1 and 2 before its display
		// settings are stored under 10001.
		InvoiceTableUpgrade.upgrade( classController, 10000, 0);
		InvoiceTableUpgrade.upgrade( classController, 10000, 1);
		InvoiceTableUpgrade.upgrade( classController, 10000, 2);
		
		//invoice - Spalten+Sortierung ----------------------------------------------------------------------
		menuInstNr = 10001;
		// The invoice columns are at version 1.19 and their sorting at 1.03; each is rebuilt on
		// its own when its stored version differs.
		version = "1.19";
		
		tbfield = classController.getData().getTabellenSpalten().getTabellenColumnNachTabNr(menuInstNr, 0);
		if (tbfield == null || !tbfield.getVersion().equals(version))
		{
			tbfield = new TabellenColumns(menuInstNr, 0, version);
			
				tbfield.addColumn(0, "createdt", -1, 113, 2, 1);
				tbfield.addColumn(0, "createtime", -1, 200, 2, 2);
				tbfield.addColumn(2, "updatedt", -1, 200, 2, 1);
				tbfield.addColumn(2, "updatetime", -1, 200, 2, 2);

				tbfield.addColumn(5, "leistung", 1, 380, 2, 0);
				tbfield.addColumn(6, "leistungscode", 0, 150, 2, 6);
				tbfield.addColumn(7, "typ", -1, 200, 2, 6);
				tbfield.addColumn(8, "preis", 4, 200, 2, 7);
				tbfield.addColumn(9, "anzahl", 2, 80, 2, 7);
				tbfield.addColumn(10, "einheit", 3, 136, 2, 0);
				tbfield.addColumn(11, "netto", 5, 145, 4, 7);
				tbfield.addColumn(12, "umsatzsteuersatz", -1, 200, 4, 7);
				tbfield.addColumn(13, "umsatzsteuer", -1, 200, 4, 7);
				tbfield.addColumn(14, "brutto", 6, 145, 4, 7);

			classController.getData().getTabellenSpalten().set(tbfield);
		}
		
		tbsort = classController.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(menuInstNr, 0);
		version = "1.03";
		if (tbsort == null || !tbsort.getVersion().equals(version))
		{
			TabellenSortierungsFeld sortierungsFelder[] = {new TabellenSortierungsFeld(5, 0)};
			// Unlike the other sortings built in this method, this one passes true as the fourth
			// constructor argument.
			tbsort = new TabellenSortierung(menuInstNr, 0, version, true, sortierungsFelder);
			classController.getData().getTabellenSortierungen().set(tbsort);
		}
		
		
//setupp Auftragsverwaltung

		DocumentTypeTableUpgrade.upgrade(classController, 10005, 0);
		// The order-management tables from 10005 onward are mostly upgraded for sub-numbers 0 and
		// 1; 10006 gets sub-number 0 only.
		DocumentTypeTableUpgrade.upgrade(classController, 10005, 1);
		
		StatusTableUpgrade.upgrade(classController, 10006, 0);
			
			AddressTemplateTableUpgrade.upgrade(classController, 10007, 0);
			AddressTemplateTableUpgrade.upgrade(classController, 10007, 1);
			
			TemplateTableUpgrade.upgrade(classController, 10008, 0);
			TemplateTableUpgrade.upgrade(classController, 10008, 1);
			
			PaymentTypeTableUpgrade.upgrade(classController, 10009, 0);
			PaymentTypeTableUpgrade.upgrade(classController, 10009, 1);
			
			BankAccountTableUpgrade.upgrade(classController, 10010, 0);
			BankAccountTableUpgrade.upgrade(classController, 10010, 1);
			
			ColumnLayoutTableUpgrade.upgrade(classController, 10011, 0);
			ColumnLayoutTableUpgrade.upgrade(classController, 10011, 1);
			
			CashRegisterTableUpgrade.upgrade(classController, 10012, 0);
			CashRegisterTableUpgrade.upgrade(classController, 10012, 1);
			
			// Country entries for combo 10014 and salutation entries for combo 10015.
			Databox_Combobox.initTabelleCombo(classController, 10014, 0, "1.02", Arrays.asList("deutschland", "oesterreich", "schweiz", "russland", "frankreich", "polen",
                "china", "england", "spanien"));
			Databox_Combobox.initTabelleCombo(classController, 10015, 0, "1.02", Arrays.asList("herr", "frau"));
			
			DeliveryTableUpgrade.upgrade( classController, 10016, 0);
			DeliveryTableUpgrade.upgrade( classController, 10016, 1);
	       		
			DeliveryTextTableUpgrade.upgrade( classController, 10017, 0);
			DeliveryTextTableUpgrade.upgrade( classController, 10017, 1);
			
			// Table 10020 uses its own variables for the columns, but its sorting below reuses
			// version, which is reassigned to 1.04 there, while menuInstNr still holds 10001.
			int menuInstNr2 = 10020;
			String version2 = "1.08";
			
			TabellenColumns tbfield2 = classController.getData().getTabellenSpalten().getTabellenColumnNachTabNr(menuInstNr2, 0);
			if (tbfield2 == null || !tbfield2.getVersion().equals(version2))
			{
				tbfield2 = new TabellenColumns(menuInstNr2, 0, version2);
				
					tbfield2.addColumn(0, "createtime", -1, 200, 2, 2);
					tbfield2.addColumn(0, "createdt", -1, 113, 2, 1);
					tbfield2.addColumn(2, "updatetime", -1, 200, 2, 2);
					tbfield2.addColumn(2, "updatedt", -1, 200, 2, 1);				
					tbfield2.addColumn(4, "datum", 0, 118, 2, 3);
					tbfield2.addColumn(5, "status", 3, 259, 2, 0);

					tbfield2.addColumn(6, "nummer", 2, 144, 2, 6);
					tbfield2.addColumn(7, "tabelle_anzeigen", -1, 266, 2, 5);
					tbfield2.addColumn(8, "document", 1, 261, 2, 0);
					tbfield2.addColumn(9, "textblock_1", -1, 90, 2, 0);
					tbfield2.addColumn(10, "textblock_2", -1, 100, 2, 0);

				classController.getData().getTabellenSpalten().set(tbfield2);
			}
			
			tbsort = classController.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(menuInstNr2, 0);
			version = "1.04";
			if (tbsort == null || !tbsort.getVersion().equals(version))
			{
					TabellenSortierungsFeld sortierungsFelder[] = {new TabellenSortierungsFeld(0, 1)};
					tbsort = new TabellenSortierung(menuInstNr2, 0, version, false, sortierungsFelder);
				classController.getData().getTabellenSortierungen().set(tbsort);
			}

			OrderStatusTableUpgrade.upgrade(classController, 10021, 0);
			
			// Document templates, services, categories, designations and tax values for tables
			// 10022 to 10033 are installed after the order-status upgrade; 10032 is installed for
			// sub-number 0 only.
			DokumentVorlageSetup.installDokumentVorlagen(classController, 10022, 0);
			DokumentVorlageSetup.installDokumentVorlagen(classController, 10022, 1);
			
			LeistungSetup.installLeistungen(classController, 10030, 0);
			LeistungSetup.installLeistungen(classController, 10030, 1);
			
			
			KategorieSetup.installKategorien(classController, 10031, 0);
			KategorieSetup.installKategorien(classController, 10031, 1);
			
			BezeichnungSetup.installBezeichnungen(classController, 10032, 0);
			
			SteuersatzSetup.installSteuerwerte(classController, 10033, 0);
			SteuersatzSetup.installSteuerwerte(classController, 10033, 1);
			
			// Runs the same two combo initializations again, with identical versions and lists,
			// after the tax-rate setup.
			Databox_Combobox.initTabelleCombo(classController, 10014, 0, "1.02", Arrays.asList("deutschland", "oesterreich", "schweiz", "russland", "frankreich", "polen",
                "china", "england", "spanien"));
			Databox_Combobox.initTabelleCombo(classController, 10015, 0, "1.02", Arrays.asList("herr", "frau"));
		
		
	//Data-Vorlagen: ---------------------------------------------------------------------------------------
		TmLog.log("setDataVorlagen");
		// Copies a font file and a logo image from the classpath folder /start/nach_data/ into the
		// data directory, logging before and after.
		Data.kopieDatei_nach_DataVerz(SysaDex.class, "/start/nach_data/", "ARIALUNI.TTF");
		Data.kopieDatei_nach_DataVerz(SysaDex.class, "/start/nach_data/", "Logo.png");
		TmLog.log("setDataVorlagen updated.");
		
		// Each TmString pairs a template name with its content from VorlagenFactoryGlobal: one
		// XHTML delivery template and two delivery style sheets, one named for the screen and one
		// for the file.
		List vorlagen = new ArrayList();
		vorlagen.add(new TmString("delivery", VorlagenFactoryGlobal.getVorlage_delivery_xhtml()));
		vorlagen.add(new TmString("delivery_screen", VorlagenFactoryGlobal.getVorlage_delivery_screen_css()));
		vorlagen.add(new TmString("delivery_file", VorlagenFactoryGlobal.getVorlage_delivery_file_css()));
		classController.getData().getDataVorlagen().initVorlagen(classController, vorlagen);
		
		//Create Main-Window ----------------------------------------------------------------------------------
		BesuchFrame theBesuchFrame = new BesuchFrame(classController, lang_codes);
		
		//Erststart ?
		if (classController.getData().getInstallation().getInstallation().getStarts() == 1)
		{
			// On the first start, where getStarts() returns 1, the start window is hidden before
			// the wizard is shown; the main frame has been built but is not made visible in this
			// branch.
			DialogWizard dw = new DialogWizard(classController, true);
			sf.hideStartFenster();

			dw.setVisible(true);
		}
		else
		{
			// On later starts the frame is shown first and the start window is hidden afterwards,
			// the reverse of the order in the wizard branch.
			theBesuchFrame.setVisible(true);
			sf.hideStartFenster();
		}
		
		// For a test version, the first run stores the current time under the DB setting es_dt,
		// using the same yyyy.MM.dd HH:mm:ss pattern that later runs parse it with.
		if (TmTemplate.istTestVersion(classController))
		{
			String voreinstellung = classController.getDBEinstellung("es_dt");
			if(voreinstellung == null)
			{
				Calendar cal = Calendar.getInstance();
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
				// HH is the 24-hour field, so a quarter past three in the afternoon is written as
				// 15:15:00.
				classController.setDBEinstellung("es_dt", sdf.format(cal.getTime()));
			} else
			{
				Date the_date = TmTimestamp.getDateFromTimeStamp(voreinstellung, "yyyy.MM.dd HH:mm:ss");

				// This offset is passed to TmDatum.getDatum_Plus together with -1 to derive the
				// comparison date from the current time.
				int diff = 2;   //<---    ANPASSEN_6
				Date current = new Date();
				Date diffDate = TmDatum.getDatum_Plus(current, diff, -1);
				
				// When the derived date is later than the stored first-run stamp, an error dialog
				// with the localized demo_v text is shown, and the process exits with status 0
				// even though a window is already open.
				if (diffDate.after(the_date))
				{
					String msg = classController.s("demo_v") + ":\n\nhttp://acmesoft.example";     //<---    ANPASSEN_7
					JOptionPane.showMessageDialog( classController.getGui(), msg, classController.s("fehler"), JOptionPane.ERROR_MESSAGE);
					System.exit(0);
				}
			}
		}	
	}
	
	
	/**
	 * Parses the string with SimpleDateFormat and returns the Date; on a ParseException it prints
	 * a message and exits with status 0, so it never returns null to a caller.
	 */
	private static Date parseDate(String date)
	{
		// hh is the 1-12 clock-hour field, unlike HH in main; the hours 05 and 11 in the static
		// block fit that range.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd hh:mm:ss");
		Date returnDate = null;
		try
		{
			returnDate = formatter.parse(date);
		} 
		catch (ParseException e)
		{
			System.out.println("K-Parameter in falschem Format.");	// Aktuelles Format:
																// yyyy.MM.dd hh:mm:ss
			System.exit(0);
		}
		return returnDate;
	}
}
