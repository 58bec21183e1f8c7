/*
 * Reads and writes the settings under the bestellung. prefix through the Controller: column
 * captions and widths, column and sum visibility flags, envelope distances, salutations and a
 * document title. Each getter calls getEinstellung, and when that returns null it falls back to a
 * built-in default. Texts come from controller.s, widths and distances are fixed integers, and
 * each flag has its own true or false default. Flags are stored as "1" or "0". countHeaderShows
 * and getBreiteRest combine several flags and widths, and resetSettings deletes every key the
 * getters read.
 */
package sysadex.bestellung;

import tmtemplate.Controller;
import tmtemplate.tmUtils.TmUtils;

public final class BestellungSettings {
   /**
    * This is the only state. Nothing is cached, so each getter sees whatever getEinstellung
    * returns at that moment.
    */
   private Controller controller;

   public BestellungSettings( Controller controller )
   {
      this.controller = controller;
   }

   /**
    * Deletes through getData().getEinstellungen() instead of setEinstellung. Every key read by a
    * getter below appears in this list, so a new setting needs a matching delete here for a reset
    * to cover it.
    */
   public final void resetSettings()
   {
      this.controller.getData().getEinstellungen().deleteEinstellungDto( "bestellung.abstand.umschlag.oben" );
      this.controller.getData().getEinstellungen().deleteEinstellungDto( "bestellung.abstand.umschlag.links" );
      this.controller.getData().getEinstellungen().deleteEinstellungDto( "bestellung.abstand.umschlag.unten" );
      this.controller.getData().getEinstellungen().deleteEinstellungDto( "bestellung.rp.breite.beschreibung" );
      this.controller.getData().getEinstellungen().deleteEinstellungDto( "bestellung.rp.breite.faktor" );
      this.controller.getData().getEinstellungen().deleteEinstellungDto( "bestellung.rp.breite.einheit" );
      this.controller.getData().getEinstellungen().deleteEinstellungDto( "bestellung.rp.breite.preis" );
      this.controller.getData().getEinstellungen().deleteEinstellungDto( "bestellung.rp.breite.ustsatz" );
      this.controller.getData().getEinstellungen().deleteEinstellungDto( "bestellung.rp.breite.ust" );
      this.controller.getData().getEinstellungen().deleteEinstellungDto( "bestellung.rp.breite.betrag" );
      this.controller.getData().getEinstellungen().deleteEinstellungDto( "bestellung.rp.bez.sum.netto" );
      this.controller.getData().getEinstellungen().deleteEinstellungDto( "bestellung.rp.bez.sum.ust" );
      this.controller.getData().getEinstellungen().deleteEinstellungDto( "bestellung.rp.bez.sum.brutto" );
      this.controller.getData().getEinstellungen().deleteEinstellungDto( "bestellung.salutation.herr" );
      this.controller.getData().getEinstellungen().deleteEinstellungDto( "bestellung.salutation.frau" );
      this.controller.getData().getEinstellungen().deleteEinstellungDto( "bestellung.salutation.rest" );
      this.controller.getData().getEinstellungen().deleteEinstellungDto( "bestellung.scheinbez" );
      this.controller.getData().getEinstellungen().deleteEinstellungDto( "bestellung.rp.header.einheit.show" );
      this.controller.getData().getEinstellungen().deleteEinstellungDto( "bestellung.rp.header.preis.show" );
      this.controller.getData().getEinstellungen().deleteEinstellungDto( "bestellung.rp.header.ustsatz.show" );
      this.controller.getData().getEinstellungen().deleteEinstellungDto( "bestellung.rp.header.ust.show" );
      this.controller.getData().getEinstellungen().deleteEinstellungDto( "bestellung.rp.header.betrag.show" );
      this.controller.getData().getEinstellungen().deleteEinstellungDto( "bestellung.rp.header.sumNetto.show" );
      this.controller.getData().getEinstellungen().deleteEinstellungDto( "bestellung.rp.header.sumUst.show" );
      this.controller.getData().getEinstellungen().deleteEinstellungDto( "bestellung.rp.header.sumBrutto.show" );
      this.controller.getData().getEinstellungen().deleteEinstellungDto( "bestellung.rp.bez.beschreibung" );
      this.controller.getData().getEinstellungen().deleteEinstellungDto( "bestellung.rp.bez.faktor" );
      this.controller.getData().getEinstellungen().deleteEinstellungDto( "bestellung.rp.bez.einheit" );
      this.controller.getData().getEinstellungen().deleteEinstellungDto( "bestellung.rp.bez.preis" );
      this.controller.getData().getEinstellungen().deleteEinstellungDto( "bestellung.rp.bez.ustsatz" );
      this.controller.getData().getEinstellungen().deleteEinstellungDto( "bestellung.rp.bez.ust" );
      this.controller.getData().getEinstellungen().deleteEinstellungDto( "bestellung.rp.bez.betrag" );
   }

   /**
    * Counts only the shown columns among einheit, preis, ustsatz, ust and betrag; the faktor
    * column and the three sum flags are not counted. With nothing stored, the defaults are true,
    * true, false, false, true, so the result is 3; the range is 0 to 5.
    */
   public final int countHeaderShows()
   {
      int i = 0;
      if ( this.isHeaderEinheitShow() ) {
         ++i;
      }

      if ( this.isHeaderPreisShow() ) {
         ++i;
      }

      if ( this.isHeaderUstsatzShow() ) {
         ++i;
      }

      if ( this.isHeaderUstShow() ) {
         ++i;
      }

      if ( this.isHeaderBetragShow() ) {
         ++i;
      }

      return i;
   }

   /**
    * Stores the caption under the same key that getBezBeschreibung reads, and the value is passed
    * on as given.
    */
   public final void setBezBeschreibung( String bez )
   {
      this.controller.setEinstellung( "bestellung.rp.bez.beschreibung", bez );
   }

   public final void setBezFaktor( String bez )
   {
      this.controller.setEinstellung( "bestellung.rp.bez.faktor", bez );
   }

   public final void setBezEinheit( String bez )
   {
      this.controller.setEinstellung( "bestellung.rp.bez.einheit", bez );
   }

   public final void setBezPreis( String bez )
   {
      this.controller.setEinstellung( "bestellung.rp.bez.preis", bez );
   }

   public final void setBezUstsatz( String bez )
   {
      this.controller.setEinstellung( "bestellung.rp.bez.ustsatz", bez );
   }

   public final void setBezUst( String bez )
   {
      this.controller.setEinstellung( "bestellung.rp.bez.ust", bez );
   }

   public final void setBezBetrag( String bez )
   {
      this.controller.setEinstellung( "bestellung.rp.bez.betrag", bez );
   }

   /**
    * Writes "1" for shown and "0" for hidden. The matching getter reads "1" as shown and any other
    * stored string as hidden.
    */
   public final void setHeaderEinheitShow( boolean show )
   {
      if ( show ) {
         this.controller.setEinstellung( "bestellung.rp.header.einheit.show", "1" );
      } else {
         this.controller.setEinstellung( "bestellung.rp.header.einheit.show", "0" );
      }

   }

   public final void setHeaderPreisShow( boolean show )
   {
      if ( show ) {
         this.controller.setEinstellung( "bestellung.rp.header.preis.show", "1" );
      } else {
         this.controller.setEinstellung( "bestellung.rp.header.preis.show", "0" );
      }

   }

   public final void setHeaderUstsatzShow( boolean show )
   {
      if ( show ) {
         this.controller.setEinstellung( "bestellung.rp.header.ustsatz.show", "1" );
      } else {
         this.controller.setEinstellung( "bestellung.rp.header.ustsatz.show", "0" );
      }

   }

   public final void setHeaderUstShow( boolean show )
   {
      if ( show ) {
         this.controller.setEinstellung( "bestellung.rp.header.ust.show", "1" );
      } else {
         this.controller.setEinstellung( "bestellung.rp.header.ust.show", "0" );
      }

   }

   public final void setHeaderBetragShow( boolean show )
   {
      if ( show ) {
         this.controller.setEinstellung( "bestellung.rp.header.betrag.show", "1" );
      } else {
         this.controller.setEinstellung( "bestellung.rp.header.betrag.show", "0" );
      }

   }

   /**
    * The three sum flags are separate from the column flags; neither countHeaderShows nor
    * getBreiteRest looks at them.
    */
   public final void setHeaderSumNettoShow( boolean show )
   {
      if ( show ) {
         this.controller.setEinstellung( "bestellung.rp.header.sumNetto.show", "1" );
      } else {
         this.controller.setEinstellung( "bestellung.rp.header.sumNetto.show", "0" );
      }

   }

   public final void setHeaderSumUstShow( boolean show )
   {
      if ( show ) {
         this.controller.setEinstellung( "bestellung.rp.header.sumUst.show", "1" );
      } else {
         this.controller.setEinstellung( "bestellung.rp.header.sumUst.show", "0" );
      }

   }

   public final void setHeaderSumBruttoShow( boolean show )
   {
      if ( show ) {
         this.controller.setEinstellung( "bestellung.rp.header.sumBrutto.show", "1" );
      } else {
         this.controller.setEinstellung( "bestellung.rp.header.sumBrutto.show", "0" );
      }

   }

   /**
    * With no stored value this column counts as shown. A stored string other than exactly "1",
    * such as "true" or " 1", reads as hidden.
    */
   public final boolean isHeaderEinheitShow()
   {
      String wert = this.controller.getEinstellung( "bestellung.rp.header.einheit.show" );
      return wert == null ? true : wert.equals( "1" );
   }

   public final boolean isHeaderPreisShow()
   {
      String wert = this.controller.getEinstellung( "bestellung.rp.header.preis.show" );
      return wert == null ? true : wert.equals( "1" );
   }

   /**
    * Unlike einheit, preis and betrag, this column is hidden when nothing is stored, which is why
    * countHeaderShows gives 3 rather than 5 by default.
    */
   public final boolean isHeaderUstsatzShow()
   {
      String wert = this.controller.getEinstellung( "bestellung.rp.header.ustsatz.show" );
      return wert == null ? false : wert.equals( "1" );
   }

   /**
    * Also hidden by default, like ustsatz.
    */
   public final boolean isHeaderUstShow()
   {
      String wert = this.controller.getEinstellung( "bestellung.rp.header.ust.show" );
      return wert == null ? false : wert.equals( "1" );
   }

   public final boolean isHeaderBetragShow()
   {
      String wert = this.controller.getEinstellung( "bestellung.rp.header.betrag.show" );
      return wert == null ? true : wert.equals( "1" );
   }

   /**
    * All three sum flags default to shown when nothing is stored.
    */
   public final boolean isHeaderSumNettoShow()
   {
      String wert = this.controller.getEinstellung( "bestellung.rp.header.sumNetto.show" );
      return wert == null ? true : wert.equals( "1" );
   }

   public final boolean isHeaderSumUstShow()
   {
      String wert = this.controller.getEinstellung( "bestellung.rp.header.sumUst.show" );
      return wert == null ? true : wert.equals( "1" );
   }

   public final boolean isHeaderSumBruttoShow()
   {
      String wert = this.controller.getEinstellung( "bestellung.rp.header.sumBrutto.show" );
      return wert == null ? true : wert.equals( "1" );
   }

   /**
    * Any non-null stored value is returned unchanged; only null falls back to controller.s with
    * "beschreibung".
    */
   public final String getBezBeschreibung()
   {
      String wert = this.controller.getEinstellung( "bestellung.rp.bez.beschreibung" );
      return wert == null ? this.controller.s( "beschreibung" ) : wert;
   }

   /**
    * The faktor caption falls back to controller.s with "menge", not with a key named after
    * faktor.
    */
   public final String getBezFaktor()
   {
      String wert = this.controller.getEinstellung( "bestellung.rp.bez.faktor" );
      return wert == null ? this.controller.s( "menge" ) : wert;
   }

   public final String getBezEinheit()
   {
      String wert = this.controller.getEinstellung( "bestellung.rp.bez.einheit" );
      return wert == null ? this.controller.s( "einheit" ) : wert;
   }

   public final String getBezPreis()
   {
      String wert = this.controller.getEinstellung( "bestellung.rp.bez.preis" );
      return wert == null ? this.controller.s( "preis" ) : wert;
   }

   public final String getBezUstsatz()
   {
      String wert = this.controller.getEinstellung( "bestellung.rp.bez.ustsatz" );
      return wert == null ? this.controller.s( "umsatzsteuersatz" ) : wert;
   }

   /**
    * Shares the fallback "umsatzsteuer" with getBezSumUst, so both captions match until one of
    * them is stored.
    */
   public final String getBezUst()
   {
      String wert = this.controller.getEinstellung( "bestellung.rp.bez.ust" );
      return wert == null ? this.controller.s( "umsatzsteuer" ) : wert;
   }

   public final String getBezBetrag()
   {
      String wert = this.controller.getEinstellung( "bestellung.rp.bez.betrag" );
      return wert == null ? this.controller.s( "betrag" ) : wert;
   }

   /**
    * Stored as given. Any non-null stored value later replaces the spaced-out default built by
    * getScheinbez.
    */
   public final void setScheinbez( String bez )
   {
      this.controller.setEinstellung( "bestellung.scheinbez", bez );
   }

   /**
    * Without a stored value, the controller.s text for "rechnung" is upper-cased using the default
    * locale. Text that already contains a space is returned as is. Otherwise each character is
    * followed by one space, so "abc" becomes "A B C " with a trailing space and twice the length.
    */
   public final String getScheinbez()
   {
      String wert = this.controller.getEinstellung( "bestellung.scheinbez" );
      if ( wert != null ) {
         return wert;
      } else {
         String erg1 = this.controller.s( "rechnung" );
         String erg2 = erg1.toUpperCase();
         String erg = "";
         if ( erg2.contains( " " ) ) {
            return erg2;
         } else {
            for( int i = 0; i < erg2.length(); ++i ) {
               erg += erg2.substring( i, i + 1 ) + " ";
            }

            return erg;
         }
      }
   }

   public final void setSalutationHerr( String sal )
   {
      this.controller.setEinstellung( "bestellung.salutation.herr", sal );
   }

   /**
    * The default is the controller.s text for "sehr_geehrter_herr", followed by a space and the
    * literal token !customer8!. A stored value is returned without that token being added.
    */
   public final String getSalutationHerr()
   {
      String wert = this.controller.getEinstellung( "bestellung.salutation.herr" );
      return wert == null ? this.controller.s( "sehr_geehrter_herr" ) + " !customer8!" : wert;
   }

   public final void setSalutationFrau( String sal )
   {
      this.controller.setEinstellung( "bestellung.salutation.frau", sal );
   }

   /**
    * Same pattern as getSalutationHerr: the "sehr_geehrte_frau" text followed by the same
    * !customer8! token.
    */
   public final String getSalutationFrau()
   {
      String wert = this.controller.getEinstellung( "bestellung.salutation.frau" );
      return wert == null ? this.controller.s( "sehr_geehrte_frau" ) + " !customer8!" : wert;
   }

   public final void setSalutationRest( String sal )
   {
      this.controller.setEinstellung( "bestellung.salutation.rest", sal );
   }

   /**
    * Unlike the herr and frau defaults, this fallback carries no !customer8! token.
    */
   public final String getSalutationRest()
   {
      String wert = this.controller.getEinstellung( "bestellung.salutation.rest" );
      return wert == null ? this.controller.s( "sehr_geehrte_damen_und_herren" ) : wert;
   }

   public final void setBezSumNetto( String bez )
   {
      this.controller.setEinstellung( "bestellung.rp.bez.sum.netto", bez );
   }

   public final String getBezSumNetto()
   {
      String wert = this.controller.getEinstellung( "bestellung.rp.bez.sum.netto" );
      return wert == null ? this.controller.s( "netto" ) : wert;
   }

   public final void setBezSumUst( String bez )
   {
      this.controller.setEinstellung( "bestellung.rp.bez.sum.ust", bez );
   }

   public final String getBezSumUst()
   {
      String wert = this.controller.getEinstellung( "bestellung.rp.bez.sum.ust" );
      return wert == null ? this.controller.s( "umsatzsteuer" ) : wert;
   }

   public final void setBezSumBrutto( String bez )
   {
      this.controller.setEinstellung( "bestellung.rp.bez.sum.brutto", bez );
   }

   /**
    * Falls back to controller.s with "summe", not with a key named after brutto.
    */
   public final String getBezSumBrutto()
   {
      String wert = this.controller.getEinstellung( "bestellung.rp.bez.sum.brutto" );
      return wert == null ? this.controller.s( "summe" ) : wert;
   }

   /**
    * Starts from 100 and subtracts the faktor width plus the width of each shown column among
    * einheit, preis, ustsatz, ust and betrag. With nothing stored this gives 100 - 15 (faktor) -
    * 15 (einheit) - 15 (preis) - 15 (betrag) = 40, since ustsatz and ust are hidden. Nothing
    * bounds the result, so stored widths summing above 100 make it negative.
    */
   public final int getBreiteRest()
   {
      int breite = 100;
      // The faktor width is always subtracted, because that column has no show flag.
      breite -= this.getBreiteFaktor();
      if ( this.isHeaderEinheitShow() ) {
         breite -= this.getBreiteEinheit();
      }

      if ( this.isHeaderPreisShow() ) {
         breite -= this.getBreitePreis();
      }

      if ( this.isHeaderUstsatzShow() ) {
         breite -= this.getBreiteUstsatz();
      }

      if ( this.isHeaderUstShow() ) {
         breite -= this.getBreiteUst();
      }

      if ( this.isHeaderBetragShow() ) {
         breite -= this.getBreiteBetrag();
      }

      return breite;
   }

   /**
    * Passes the int straight to setEinstellung, and the getter reads it back as a String.
    */
   public final void setBreiteFaktor( int br )
   {
      this.controller.setEinstellung( "bestellung.rp.breite.faktor", br );
   }

   /**
    * A stored string goes through TmUtils.pars with 15 as the second argument, and 15 is also
    * returned when nothing is stored. Every other width getter uses the same 15.
    */
   public final int getBreiteFaktor()
   {
      String bez = this.controller.getEinstellung( "bestellung.rp.breite.faktor" );
      return bez != null ? TmUtils.pars( bez, 15 ) : 15;
   }

   public final void setBreiteEinheit( int br )
   {
      this.controller.setEinstellung( "bestellung.rp.breite.einheit", br );
   }

   public final int getBreiteEinheit()
   {
      String bez = this.controller.getEinstellung( "bestellung.rp.breite.einheit" );
      return bez != null ? TmUtils.pars( bez, 15 ) : 15;
   }

   public final void setBreitePreis( int br )
   {
      this.controller.setEinstellung( "bestellung.rp.breite.preis", br );
   }

   public final int getBreitePreis()
   {
      String bez = this.controller.getEinstellung( "bestellung.rp.breite.preis" );
      return bez != null ? TmUtils.pars( bez, 15 ) : 15;
   }

   public final void setBreiteUstsatz( int br )
   {
      this.controller.setEinstellung( "bestellung.rp.breite.ustsatz", br );
   }

   public final int getBreiteUstsatz()
   {
      String bez = this.controller.getEinstellung( "bestellung.rp.breite.ustsatz" );
      return bez != null ? TmUtils.pars( bez, 15 ) : 15;
   }

   public final void setBreiteUst( int br )
   {
      this.controller.setEinstellung( "bestellung.rp.breite.ust", br );
   }

   public final int getBreiteUst()
   {
      String bez = this.controller.getEinstellung( "bestellung.rp.breite.ust" );
      return bez != null ? TmUtils.pars( bez, 15 ) : 15;
   }

   public final void setBreiteBetrag( int br )
   {
      this.controller.setEinstellung( "bestellung.rp.breite.betrag", br );
   }

   public final int getBreiteBetrag()
   {
      String bez = this.controller.getEinstellung( "bestellung.rp.breite.betrag" );
      return bez != null ? TmUtils.pars( bez, 15 ) : 15;
   }

   /**
    * Envelope distances are stored as ints, the same way the column widths are.
    */
   public final void setAbstandUmschlagOben( int br )
   {
      this.controller.setEinstellung( "bestellung.abstand.umschlag.oben", br );
   }

   /**
    * Defaults to 65 when nothing is stored, the same as getAbstandUmschlagUnten; the left distance
    * defaults to 25 instead.
    */
   public final int getAbstandUmschlagOben()
   {
      String bez = this.controller.getEinstellung( "bestellung.abstand.umschlag.oben" );
      return bez != null ? TmUtils.pars( bez, 65 ) : 65;
   }

   public final void setAbstandUmschlagLinks( int br )
   {
      this.controller.setEinstellung( "bestellung.abstand.umschlag.links", br );
   }

   public final int getAbstandUmschlagLinks()
   {
      String bez = this.controller.getEinstellung( "bestellung.abstand.umschlag.links" );
      return bez != null ? TmUtils.pars( bez, 25 ) : 25;
   }

   public final void setAbstandUmschlagUnten( int br )
   {
      this.controller.setEinstellung( "bestellung.abstand.umschlag.unten", br );
   }

   public final int getAbstandUmschlagUnten()
   {
      String bez = this.controller.getEinstellung( "bestellung.abstand.umschlag.unten" );
      return bez != null ? TmUtils.pars( bez, 65 ) : 65;
   }
}
