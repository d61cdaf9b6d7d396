// Stand-in for an in-app messaging campaign of Firebase In-App Messaging (the SDK is not served):
// whether it shows when the app comes to the foreground, and the conditions that trigger it.
package campaigns;

import java.util.ArrayList;
import java.util.List;

import triggers.TriggerCondition;

public final class Campaign {
    public final List<TriggerCondition> triggers = new ArrayList<>();

    public boolean triggersOnForeground() {
        for (TriggerCondition condition : triggers) {
            if (condition.getTriggerType() == TriggerCondition.Type.ON_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    public List<TriggerCondition> getTriggers() {
        return triggers;
    }
}
