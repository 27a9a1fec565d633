package android;

import java.util.List;

/** The rule sources that browse by channel (short dramas, hot search): the other-source rules. */
public abstract class ChannelRegistry {
    public static List<ChannelConfig> getChannels() {
        return RuleRepository.getOtherSourceRules();
    }
}
