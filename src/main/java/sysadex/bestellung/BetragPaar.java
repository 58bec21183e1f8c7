/*
 * Holds two TmBetrag values side by side. Both start as new TmBetrag instances, so the getters
 * return non-null until a setter is given null.
 */
package sysadex.bestellung;

import tmtemplate.tmUtils.TmBetrag;

public final class BetragPaar {
   private TmBetrag betrag1 = new TmBetrag();
   private TmBetrag betrag2 = new TmBetrag();

   public final TmBetrag getBetrag1()
   {
      return this.betrag1;
   }

   public final void setBetrag1( TmBetrag betrag1 )
   {

      this.betrag1 = betrag1;
   }

   public final TmBetrag getBetrag2()
   {
      return this.betrag2;
   }

   public final void setBetrag2( TmBetrag betrag2 )
   {

      this.betrag2 = betrag2;
   }
}
