/*
 * Hands out a compiled statement for a query its subclass supplies, sharing one cached statement
 * among callers. The caller that takes the lock gets the cached statement, compiled on the
 * writable database on first use; a caller that finds it locked gets a freshly compiled one.
 * release unlocks only when given the shared statement back.
 */
package app.db;

import android.database.sqlite.SQLiteDatabase;

import framework.SQLiteWrapper;
import framework.StatementWrapper;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SharedSQLiteStatement {
    public final BaseDatabase database;
    public final AtomicBoolean isLocked;
    public volatile StatementWrapper statement;

    public SharedSQLiteStatement(BaseDatabase roomDatabase) {
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        this.isLocked = atomicBoolean;
        this.database = roomDatabase;
    }

    public final StatementWrapper acquire() {
        StatementWrapper compiledStatement;
        this.database.checkAccess();
        // The shared statement is reused unless another caller holds it
        if (this.isLocked.compareAndSet(false, true)) {
            // Compiled lazily, so createQuery and opening the writable database run only when
            // first needed.
            if (this.statement == null) {
                String query = createQuery();
                BaseDatabase roomDatabase = this.database;
                roomDatabase.checkAccess();
                roomDatabase.checkState();
                SQLiteWrapper writableDatabase = roomDatabase.openHelper.getWritableDatabase();
                this.statement = new StatementWrapper(((SQLiteDatabase) writableDatabase.delegate).compileStatement(query));
            }
            compiledStatement = this.statement;
        } else {
            // A fresh statement is compiled for each caller that finds the lock taken and is never
            // cached.
            String query = createQuery();
            BaseDatabase roomDatabase = this.database;
            roomDatabase.checkAccess();
            roomDatabase.checkState();
            SQLiteWrapper writableDatabase = roomDatabase.openHelper.getWritableDatabase();
            compiledStatement = new StatementWrapper(((SQLiteDatabase) writableDatabase.delegate).compileStatement(query));
        }
        return compiledStatement;
    }

    public final void release(StatementWrapper statement) {
        // Passing a fresh statement leaves the lock as it was, so only the holder of the shared
        // one can free it.
        if (statement == this.statement) {
            this.isLocked.set(false);
        }
    }

    public abstract String createQuery();
}
