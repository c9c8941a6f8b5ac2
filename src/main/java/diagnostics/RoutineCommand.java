package diagnostics;

import json.JsonName;

public enum RoutineCommand {
    /**
     * ActionSwitchMap looks these up by ordinal at runtime, so its labels do not depend on this
     * order.
     */
    @JsonName(name = "cancel") CANCEL,
    @JsonName(name = "remove") REMOVE,
    @JsonName(name = "resume") RESUME,
    @JsonName(name = "status") STATUS
}
