package gg.normetro.zulrah;

import java.util.Map;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;
import net.runelite.client.config.ConfigStorageBox;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;
import zulrah.tasks.BankOption;
import zulrah.tasks.OffensivePrayer;
import zulrah.tasks.TeleportItem;
import zulrah.tasks.TransportMode;
import zulrah.tasks.ZulrahBank;

@ConfigGroup("squirezulrah")
public interface SquireZulrahConfig extends Config {

    @ConfigItem(keyName = "bank", name = "Bank", description = "Bank between trips")
    default boolean bank() {
        return true;
    }

    @ConfigItem(keyName = "bankLocation", name = "Bank location", description = "Where to bank")
    default ZulrahBank bankLocation() {
        return ZulrahBank.FEROX_ENCLAVE;
    }

    @ConfigItem(keyName = "bankLoadout", name = "Bank loadout", description = "What to withdraw for a trip")
    default ConfigStorageBox<BankLoadout> bankLoadout() {
        return new ConfigStorageBox<>("Zulrah", Map.of("Zulrah", new BankLoadout(Map.of())));
    }

    @ConfigItem(keyName = "rangedGear", name = "Ranged gear", description = "Gear worn against the magic form")
    default ConfigStorageBox<EquipmentSetup> rangedGear() {
        return new ConfigStorageBox<>("Ranged", Map.of());
    }

    @ConfigItem(keyName = "mageGear", name = "Mage gear", description = "Gear worn against the other forms")
    default ConfigStorageBox<EquipmentSetup> mageGear() {
        return new ConfigStorageBox<>("Mage", Map.of());
    }

    @ConfigItem(keyName = "magePrayer", name = "Mage prayer", description = "Offensive prayer with a magic weapon")
    default OffensivePrayer magePrayer() {
        return OffensivePrayer.AUGURY;
    }

    @ConfigItem(keyName = "rangePrayer", name = "Range prayer", description = "Offensive prayer with a ranged weapon")
    default OffensivePrayer rangePrayer() {
        return OffensivePrayer.RIGOUR;
    }

    @ConfigItem(keyName = "eatAtHP", name = "Eat at HP", description = "Eat at or below this health")
    default int eatAtHP() {
        return 50;
    }

    @ConfigItem(keyName = "multiple", name = "Food per trip", description = "Food needed to start a kill, 0 for any")
    default int multiple() {
        return 0;
    }

    @ConfigItem(keyName = "cure", name = "Venom cure", description = "How to cure venom")
    default BankOption cure() {
        return BankOption.ANTI_VENOM;
    }

    @ConfigItem(keyName = "hop", name = "Hop worlds", description = "Hop worlds between trips")
    default boolean hop() {
        return false;
    }

    @ConfigItem(keyName = "transport", name = "Transport", description = "How to get to Zul-Andra")
    default TransportMode transport() {
        return TransportMode.ZUL_ANDRA_TELEPORT;
    }

    @ConfigItem(keyName = "bankTeleportItem", name = "Bank teleport", description = "Item that teleports out after a kill")
    default TeleportItem bankTeleportItem() {
        return TeleportItem.TELEPORT_TO_HOUSE;
    }
}
