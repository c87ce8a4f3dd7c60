package gg.normetro.zulrah;

import com.google.inject.Inject;
import com.google.inject.Provides;

import zulrah.tasks.EquipRecoilRingTask;
import zulrah.tasks.PressContinueTask;
import zulrah.tasks.TurnOnRunTask;
import zulrah.tasks.BankingTask;
import zulrah.tasks.EnterPortalTask;
import zulrah.tasks.WalkToBankTask;
import zulrah.tasks.HouseTask;
import zulrah.tasks.BankOpeningTask;
import zulrah.tasks.TeleportToZulandraTask;
import zulrah.tasks.CollectItemsTask;
import zulrah.tasks.DeathwalkToBankTask;
import zulrah.tasks.DeathwalkToZulAndraTask;
import zulrah.tasks.OpenBankTeleportTask;
import zulrah.tasks.DetectDeathTask;
import zulrah.tasks.EquipDeathwalkGearTask;
import zulrah.tasks.WithdrawTeleportTask;
import zulrah.tasks.AttackZulrahTask;
import zulrah.tasks.DodgeMeleeTask;
import zulrah.tasks.DrinkPotionsTask;
import zulrah.tasks.EatTask;
import zulrah.tasks.EnableSpecialTask;
import zulrah.tasks.SafespotTask;
import zulrah.tasks.PanicTeleportTask;
import zulrah.tasks.PrayerHandlerTask;
import zulrah.tasks.GearSwapTask;
import zulrah.tasks.DisablePrayersTask;
import zulrah.tasks.LootItemsTask;
import zulrah.tasks.ReturnToZulAndraTask;
import zulrah.tasks.TeleportOutTask;
import zulrah.tasks.BoardBoatTask;
import zulrah.tasks.DrinkBoostingPotionTask;
import zulrah.tasks.EquipMageGearTask;
import zulrah.tasks.UseImbuedHeartTask;
import zulrah.tasks.TeleportToZulAndraTask;
import zulrah.tasks.TraverseToZulAndraTask;
import zulrah.tasks.TaskState;
import zulrah.tasks.GearManager;
import zulrah.tasks.ZulrahTracker;
import zulrah.tasks.ZulrahRotationOverlay;
import zulrah.tasks.ZulrahOverlay;
import zulrah.tasks.CureVenomTask;

import gg.normetro.client.plugins.SquirePlugin;
import gg.normetro.zulrah.overlay.ZulrahInfoBox;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import lombok.Getter;
import lombok.Setter;

import net.runelite.api.ChatMessageType;
import net.runelite.api.events.ChatMessage;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.events.NpcLootReceived;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.client.Static;

@PluginDescriptor(name = "Squire Zulrah", description = "Zulrah killing plugin", tags = {"zulrah", "helper", "squire"}, enabledByDefault = false)
public class SquireZulrah extends SquirePlugin {

    @Inject private SquireZulrahConfig config;

    @Setter
    @Getter private boolean restocking;

    @Inject private GearManager gearManager;

    @Setter
    @Getter private TaskState state = TaskState.DONE;

    @Getter private boolean lootPending;

    private static int[] constants;

    @Getter private int bankTrips;

    @Inject private OverlayManager overlayManager;

    @Inject private EventBus eventBus;

    @Setter
    @Getter private int startTick;

    @Inject private ZulrahTracker tracker;

    @Inject private ZulrahOverlay overlay;

    @Inject private ZulrahRotationOverlay rotationOverlay;

    @Inject private ZulrahInfoBox infoBox;

    @Subscribe
    public void onNpcLootReceived(NpcLootReceived e) {
        lootPending = constants[2] != 0;
    }


    protected void onStart() {
        tracker.reset();
        restocking = constants[1] != 0;
        lootPending = constants[1] != 0;
        state = TaskState.DONE;
        eventBus.register(tracker);
        overlayManager.add(infoBox);
        overlayManager.add(rotationOverlay);
        overlayManager.add(overlay);
        startTick = Static.getClient().getTickCount();
    }

    // Base64-decodes the input, then XORs it with the repeating key
    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        StringBuilder decoded = new StringBuilder();
        char[] keys = key.toCharArray();
        int i = constants[1];

        for (char ch : encoded.toCharArray()) {
            decoded.append((char)(ch ^ keys[i % keys.length]));
            i++;
        }

        return String.valueOf(decoded);
    }

    protected void onStop() {
        eventBus.unregister(tracker);
        overlayManager.remove(infoBox);
        overlayManager.remove(overlay);
        overlayManager.remove(rotationOverlay);
    }

    private static final String[] messages;

    static {
        initConstants();
        messages = new String[]{xorDecode(
                "",
                ""
        ) };
    }


    @Provides SquireZulrahConfig provideConfig(ConfigManager configManager) {
        return configManager.getConfig(SquireZulrahConfig.class);
    }

    protected Class<?>[] tasks() {
        return new Class<?>[]{ PressContinueTask.class, CureVenomTask.class , EquipRecoilRingTask.class, SafespotTask.class , PrayerHandlerTask.class , AttackZulrahTask.class , DodgeMeleeTask.class , EatTask.class , DrinkPotionsTask.class , GearSwapTask.class , EnableSpecialTask.class , DisablePrayersTask.class , LootItemsTask.class , TeleportOutTask.class , ReturnToZulAndraTask.class , BoardBoatTask.class , DrinkBoostingPotionTask.class , EquipMageGearTask.class ,UseImbuedHeartTask.class, BankingTask.class , BankOpeningTask.class , TeleportToZulandraTask.class , EnterPortalTask.class , WalkToBankTask.class , HouseTask.class , DeathwalkToBankTask.class , OpenBankTeleportTask.class , CollectItemsTask.class , WithdrawTeleportTask.class , DeathwalkToZulAndraTask.class , EquipDeathwalkGearTask.class , TeleportToZulAndraTask.class, TraverseToZulAndraTask.class, PanicTeleportTask.class, TurnOnRunTask.class, DetectDeathTask.class };
    }

    @Subscribe
    public void onChatMessage(ChatMessage e) {
        if (e.getType() != ChatMessageType.GAMEMESSAGE) { return; }

        String deathMessage = messages[constants[1]];

        if (e.getMessage().equals(deathMessage)) {
            state = TaskState.BANKING;
            bankTrips += constants[2];
        }
    }
    private static void initConstants() {
        constants = new int[38];
        constants[0] = 37;
        constants[1] = 0;
        constants[2] = 1;
        constants[3] = 2;
        constants[4] = 3;
        constants[5] = 4;
        constants[6] = 5;
        constants[7] = 6;
        constants[8] = 7;
        constants[9] = 8;
        constants[10] = 9;
        constants[11] = 10;
        constants[12] = 11;
        constants[13] = 12;
        constants[14] = 13;
        constants[15] = 14;
        constants[16] = 15;
        constants[17] = 16;
        constants[18] = 17;
        constants[19] = 18;
        constants[20] = 19;
        constants[21] = 20;
        constants[22] = 21;
        constants[23] = 22;
        constants[24] = 23;
        constants[25] = 24;
        constants[26] = 25;
        constants[27] = 26;
        constants[28] = 27;
        constants[29] = 28;
        constants[30] = 29;
        constants[31] = 30;
        constants[32] = 31;
        constants[33] = 32;
        constants[34] = 33;
        constants[35] = 34;
        constants[36] = 35;
        constants[37] = 36;
    }

    public void setLootPending(boolean lootPending) {
        this.lootPending = lootPending;
    }

    public boolean getLootPending() {
        return lootPending;
    }

}
