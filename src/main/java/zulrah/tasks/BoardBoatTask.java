package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.runelite.api.Client;
import net.runelite.api.TileObject;
import net.runelite.api.World;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Worlds;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.client.Static;

@TaskDesc(
   name = "Boarding boat",
   priority = 10
)
public class BoardBoatTask extends ZulAndraTask {
   private static String[] stringArray;
   private static final int boatObjectId;
   private static final int hopInterval;
   private static int[] intArray;
   private final SquireZulrah zulrah;

   @Override
   public boolean performAction() {
      if (this.zulrah.getState() != TaskState.DONE) {
         return 1 < 0;
      }
      TileObject tileObject = TileObjects.getNearest(boatObjectId);
      if (tileObject != null && Movement.shouldWalk()) {
         int tickCount = Static.getClient().getTickCount();
         if (tickCount - this.zulrah.getStartTick() > hopInterval && this.config.hop()) {
            if (Worlds.isHopperOpen()) {
               this.zulrah.setStartTick(tickCount);
            }
            World world = Worlds.getCurrentWorld();
            Worlds.hopTo(Worlds.getRandom(candidate -> candidate != world
                  && candidate.isNormal()
                  && candidate.isMembers()
                  && candidate.getLocation() == world.getLocation()));
            return 1 < 2;
         }
         tileObject.interact(stringArray[intArray[0]]);
         return 1 < 2;
      }
      return 1 < 0;
   }

   @Inject
   protected BoardBoatTask(Client client, SquireZulrahConfig squireZulrahConfig, SquireZulrah squireZulrah) {
      super(client, squireZulrahConfig);
      this.zulrah = squireZulrah;
   }

   private static void initConstants() {
      intArray = new int[4];
      BoardBoatTask.intArray[0] = 0;
      BoardBoatTask.intArray[1] = 1;
      BoardBoatTask.intArray[2] = 10068;
      BoardBoatTask.intArray[3] = 6000;
   }

   private static void initStrings() {
      stringArray = new String[intArray[1]];
      BoardBoatTask.stringArray[intArray[0]] = BoardBoatTask.decrypt("", "");
   }

   static {
      BoardBoatTask.initConstants();
      BoardBoatTask.initStrings();
      hopInterval = intArray[3];
      boatObjectId = intArray[2];
   }

   // Decodes a Base64 string constant and XORs it with the repeating key.
   private static String decrypt(String encoded, String key) {
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder stringBuilder = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = intArray[0];
      char[] chars = encoded.toCharArray();
      int length = chars.length;
      int index = intArray[0];
      while (index < length) {
         char c = chars[index];
         stringBuilder.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
         ++keyIndex;
         ++index;
      }
      return String.valueOf(stringBuilder);
   }
}
