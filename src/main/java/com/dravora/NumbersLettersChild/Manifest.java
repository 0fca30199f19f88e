package com.dravora.NumbersLettersChild;

/**
 * Holds the package-scoped C2D_MESSAGE permission name as a constant.
 */
public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.dravora.NumbersLettersChild.permission.C2D_MESSAGE";
    }
}
