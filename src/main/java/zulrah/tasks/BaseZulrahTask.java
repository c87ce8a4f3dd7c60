package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;
import net.runelite.api.coords.WorldPoint;

public abstract class BaseZulrahTask extends Task {
   protected final ZulrahTracker context;
   @Inject
   protected SquireZulrah zulrah;
   protected final Client client;
   protected final SquireZulrahConfig config;
   private static int[] intTable;

   static {
      initIntTable();
   }

   protected BaseZulrahTask(ZulrahTracker context, Client client, SquireZulrahConfig config) {
      this.context = context;
      this.client = client;
      this.config = config;
   }

   public abstract boolean performTask();

   // Only acts inside the instance once a phase is known
   @Override
   public boolean run() {
      if (isZero(this.client.isInInstancedRegion() ? 1 : 0)) {
         return intTable[0] != 0;
      }
      if (isNull(this.context.getCurrentPhase())) {
         return intTable[0] != 0;
      }
      return this.performTask();
   }

   protected WorldPoint getAnchorPoint() {
      return this.getLocation().getStandTile(this.context.getAnchorTile());
   }

   protected ZulrahLocation getLocation() {
      return this.context.getCurrentPhase().getData();
   }

   private static boolean isNull(Object t) {
      return t == null;
   }

   private static boolean isZero(int n) {
      return n == 0;
   }

   private static void initIntTable() {
      intTable = new int[1];
      intTable[0] = (0xA5 ^ 0x9E) & ~(0x33 ^ 0x8);
   }
}
