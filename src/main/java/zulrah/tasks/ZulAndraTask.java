package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;

public abstract class ZulAndraTask extends Task {
   protected final SquireZulrahConfig config;
   private final Client client;
   @Inject
   private RegionTracker regionTracker;
   @Inject
   protected SquireZulrah zulrah;
   private static final int zulAndraRegionId;
   private static int[] intArray;

   protected ZulAndraTask(Client client, SquireZulrahConfig squireZulrahConfig) {
      this.client = client;
      this.config = squireZulrahConfig;
   }

   public abstract boolean performAction();

   public boolean run() {
      if (this.client.isInInstancedRegion()) {
         return 1 < 0;
      }
      if (this.zulrah.isRestocking()) {
         return 1 < 0;
      }
      if (!this.regionTracker.isInRegion(zulAndraRegionId)) {
         return 1 < 0;
      }
      return this.performAction();
   }

   private static void initConstants() {
      intArray = new int[2];
      ZulAndraTask.intArray[0] = 0;
      ZulAndraTask.intArray[1] = 8751;
   }

   static {
      ZulAndraTask.initConstants();
      zulAndraRegionId = intArray[1];
   }
}
