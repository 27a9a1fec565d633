package android;

public abstract class BaseSettingsTag {
}
