package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.runelite.api.Prayer;
import net.runelite.api.Projectile;
import net.runelite.api.events.ProjectileSpawned;
import net.runelite.api.widgets.Widget;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.packets.WidgetPackets;
import net.unethicalite.api.widgets.Prayers;
import net.unethicalite.api.widgets.Widgets;

@TaskDesc(name = "Handling prayers", priority = Integer.MAX_VALUE, register = true)
public class PrayerHandlerTask extends BaseZulrahTask {
   public static final int missileProjectileId;
   private static int[] intTable;
   private static String[] stringTable;
   public static final int magicProjectileId;
   private Prayer pendingPrayer;

   static {
      initIntTable();
      initStringTable();
      missileProjectileId = intTable[3];
      magicProjectileId = intTable[2];
   }

   private static boolean isNotNull(Object a) {
      return a != null;
   }

   @Inject
   protected PrayerHandlerTask(ZulrahTracker context, Client client, SquireZulrahConfig config) {
      super(context, client, config);
   }

   private static boolean isEqual(int a, int b) {
      return a == b;
   }

   private static void initStringTable() {
      stringTable = new String[intTable[4]];
      stringTable[intTable[0]] = decryptBlowfish("MIfc89Pu9F0=", "VpKpl");
      stringTable[intTable[1]] = decryptDes("WCZNpU+xt9mVfHCuUXzjXg==", "yxKhP");
   }

   private static boolean isSame(Object a, Object b) {
      return a == b;
   }

   // Decodes a Base64 string constant with Blowfish, keyed by the MD5 of the password
   private static String decryptBlowfish(String cipherText, String password) {
      try {
         SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8)), "Blowfish");
         Cipher cipher = Cipher.getInstance("Blowfish");
         cipher.init(intTable[4], key);
         return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   private static boolean isNonZero(int a) {
      return a != 0;
   }

   @Override
   public boolean performTask() {
      Prayer protectionPrayer;
      if (isZero(this.getLocation().isInTransition() ? 1 : 0)) {
         this.pendingPrayer = null;
         protectionPrayer = this.getLocation().getAttackStyle().getPrayer();
         "".length();
         if ("  ".length() <= 0) {
            return intTable[0] != 0;
         }
      } else if (isNull(this.pendingPrayer)) {
         protectionPrayer = this.getLocation().getAttackStyle().getPrayer();
         "".length();
         if ((0x30 ^ 0x5F ^ (0x23 ^ 0x48)) != (144 ^ 148)) {
            return intTable[0] != 0;
         }
      } else {
         protectionPrayer = this.pendingPrayer;
      }

      Prayer offensivePrayer;
      Item weapon = Equipment.fromSlot(EquipmentInventorySlot.WEAPON);
      if (isNotNull(weapon) && isZero(weapon.getName().toLowerCase().contains(stringTable[intTable[0]]) ? 1 : 0) && !isNonZero(weapon.getName().toLowerCase().contains(stringTable[intTable[1]]) ? 1 : 0)) {
         offensivePrayer = this.config.magePrayer().getPrayer();
      } else {
         offensivePrayer = this.config.rangePrayer().getPrayer();
         "".length();
         if (-"  ".length() >= 0) {
            return intTable[0] != 0;
         }
      }

      List<Prayer> required = new ArrayList<Prayer>(List.of(protectionPrayer, offensivePrayer));
      if (isNonZero(this.activatePrayers(required, intTable[0] != 0) ? 1 : 0)) {
         sleep(intTable[1]);
      }

      this.activatePrayers(required, intTable[1] != 0);
      "".length();
      return intTable[1] != 0;
   }

   private static void initIntTable() {
      intTable = new int[6];
      intTable[0] = 87 & ~87;
      intTable[1] = " ".length();
      intTable[2] = ~31105 & 32149;
      intTable[3] = -(~9221 & 32431) & (~8256 & 32511);
      intTable[4] = "  ".length();
      intTable[5] = 127 ^ 119;
   }

   private static boolean isNull(Object a) {
      return a == null;
   }

   // Decodes a Base64 string constant with DES, keyed by the first bytes of the MD5 of the password
   private static String decryptDes(String cipherText, String password) {
      try {
         SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8)), intTable[5]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(intTable[4], key);
         return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   @Subscribe
   public void onProjectileSpawned(ProjectileSpawned event) {
      if (isZero(this.client.isInInstancedRegion() ? 1 : 0)) {
         return;
      }

      PathNode phase = this.context.getCurrentPhase();
      ZulrahLocation state = isNull(phase) ? null : phase.getData();
      if (isNull(state)) {
         return;
      }

      if (isZero(state.isInTransition() ? 1 : 0)) {
         return;
      }

      Projectile projectile = event.getProjectile();
      if (isEqual(projectile.getId(), magicProjectileId)) {
         this.pendingPrayer = Prayer.PROTECT_FROM_MAGIC;
         "".length();
         if ("  ".length() > (0xAC ^ 0xAF ^ (0x2 ^ 0x9))) {
            return;
         }
      } else {
         if (!isEqual(projectile.getId(), missileProjectileId)) {
            return;
         }

         this.pendingPrayer = Prayer.PROTECT_FROM_MISSILES;
      }
   }

   // Protect Item is skipped. Unless deactivate is set, disabled prayers are only
   // recorded as missing and the rest are clicked; with deactivate every prayer is clicked.
   private boolean activatePrayers(List<Prayer> prayers, boolean deactivate) {
      int missing = intTable[0];
      Iterator<Prayer> iterator = prayers.iterator();

      while (isNonZero(iterator.hasNext() ? 1 : 0)) {
         Prayer prayer = iterator.next();
         if (isSame(prayer, Prayer.PROTECT_ITEM)) {
            "".length();
            if ("   ".length() > (151 ^ 147)) {
               return intTable[0] != 0;
            }
            continue;
         }

         if (isZero(Prayers.isEnabled(prayer) ? 1 : 0) && !isNonZero(deactivate ? 1 : 0)) {
            if (isZero(Prayers.isEnabled(prayer) ? 1 : 0)) {
               missing = intTable[1];
            }
         } else {
            Widget widget = Widgets.get(prayer.getWidgetInfo());
            if (isNull(widget)) {
               "".length();
               if (-(99 ^ 107 ^ (199 ^ 166)) >= 0) {
                  return intTable[0] != 0;
               }
               continue;
            }

            WidgetPackets.widgetFirstOption(widget);
            "".length();
            if ((60 & ~60) != 0) {
               return intTable[0] != 0;
            }
         }

         "".length();
         if ((78 & ~78) != 0) {
            return intTable[0] != 0;
         }
      }

      return (missing & 1) != 0;
   }

   private static boolean isZero(int a) {
      return a == 0;
   }
}
