package app.registry;

import core.RegistryDelegate;

/**
 * 정적 위임 객체 참조를 보관하는 싱글턴.
 */
public final class Registry {
    /** Registry 싱글턴 인스턴스. */
    public static final Registry INSTANCE = new Registry();
    /** 외부에서 설정되는 위임 객체. */
    public static RegistryDelegate delegate;
}
