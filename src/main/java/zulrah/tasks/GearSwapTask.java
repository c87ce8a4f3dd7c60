package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;

@TaskDesc(name = "Swapping gear", priority = 50)
public class GearSwapTask extends BaseZulrahTask {
   private static int[] intTable;
   private final GearManager gearSelector;

   static {
      initIntTable();
   }

   private static boolean isZero(int a) {
      return a == 0;
   }

   private static boolean isNonZero(int a) {
      return a != 0;
   }

   private static boolean isSame(Object a, Object b) {
      return a == b;
   }

   @Override
   public boolean performTask() {
      int isMage;
      if (isSame(this.context.getCurrentPhase().getData().getAttackStyle(), AttackStyle.MAGIC)) {
         isMage = intTable[0];
         "".length();
         if (-" ".length() >= "   ".length()) {
            return intTable[1] != 0;
         }
      } else {
         isMage = intTable[1];
      }

      if (isNonZero(isMage) && isNonZero(this.gearSelector.equipIds(this.gearSelector.getRangedIds()) ? 1 : 0)) {
         return intTable[0] != 0;
      } else {
         int swapped;
         if (isZero(isMage) && isNonZero(this.gearSelector.equipIds(this.gearSelector.getActiveGearIds()) ? 1 : 0)) {
            swapped = intTable[0];
            "".length();
            if (-(61 ^ 57) >= 0) {
               return intTable[1] != 0;
            }
         } else {
            swapped = intTable[1];
         }

         return (swapped & 1) != 0;
      }
   }

   private static void initIntTable() {
      intTable = new int[2];
      intTable[0] = " ".length();
      intTable[1] = 72 & ~107;
   }

   @Inject
   protected GearSwapTask(ZulrahTracker context, Client client, SquireZulrahConfig config, GearManager gearSelector) {
      super(context, client, config);
      this.gearSelector = gearSelector;
   }
}
