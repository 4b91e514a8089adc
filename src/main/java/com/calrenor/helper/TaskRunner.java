package com.calrenor.helper;

import android.os.Handler;
import android.os.Looper;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class TaskRunner {
    public static final TaskRunner INSTANCE = new TaskRunner();

    // === 缓存结构 ===
    private static final ConcurrentHashMap<Class<?>, Set<TypeKey<?>>> typeKeys = new ConcurrentHashMap<>();
    private static final Object lock = new Object();

    // === 执行器 ===
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final Executor executor = Executors.newFixedThreadPool(4);

    private TaskRunner() {}

    public final void enqueue(Task task) {
        synchronized (lock) {
            task.getKey();
            // 任务不携带类型键，总是抛出 NullPointerException
            throw null;
        }
    }

    // === 类型键 ===
    public static final class TypeKey<T> {}

    // === 任务描述 ===
    public static final class Task {
        public Task(TypeKey<?> key) {
        }

        public final TypeKey<?> getKey() {
            return null;
        }
    }
}
