package android;

import kotlinx.coroutines.flow.Flow;

/**
 * 基类
 */
public abstract class AbstractBinderBase implements Flow {
}
