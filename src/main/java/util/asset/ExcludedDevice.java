/*
 * Lists device models by name and reports whether a given model string matches one exactly;
 * matching is case-sensitive, and a null argument returns false.
 */
package util.asset;

public enum ExcludedDevice {

    F_01L("F-01L"), F_42A("F-42A");

    private final String modelName;

    ExcludedDevice(String modelName) {
        this.modelName = modelName;
    }

    public static boolean isExcluded(String modelName) {
        for (ExcludedDevice device : ExcludedDevice.values()) {
            if (device.modelName.equals(modelName)) {
                return true;
            }
        }
        return false;
    }

}
