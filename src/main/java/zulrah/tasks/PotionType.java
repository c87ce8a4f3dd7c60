package zulrah.tasks;

import net.runelite.api.Skill;
import net.unethicalite.api.game.Skills;

/**
 * The potions drunk during the fight, each active while the skill it boosts is above its level.
 */
public enum PotionType {
    RANGING("Ranging potion", Skill.RANGED),
    MAGIC("Magic potion", Skill.MAGIC);

    private final String namePrefix;
    private final Skill skill;

    PotionType(String namePrefix, Skill skill) {
        this.namePrefix = namePrefix;
        this.skill = skill;
    }

    public String getNamePrefix() {
        return namePrefix;
    }

    public boolean isActive() {
        return Skills.getBoostedLevel(skill) > Skills.getLevel(skill);
    }
}
