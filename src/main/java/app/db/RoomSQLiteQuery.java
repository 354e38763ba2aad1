/*
 * Holds a SQL string and its bound arguments for reuse, drawn from and returned to a shared pool
 * keyed by capacity. acquire takes the smallest pooled query with room for the needed argument
 * count or makes a new one; bind methods record a type code and value per 1-based slot; bindTo
 * replays those slots onto a SQLiteWrapper; release returns the query and trims the pool.
 */
package app.db;

import android.database.sqlite.SQLiteProgram;

import framework.SQLiteWrapper;

import java.io.Closeable;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import sqlite.BindableQuery;

public final class RoomSQLiteQuery implements BindableQuery, Closeable {
    // Binding types: 1 null, 2 long, 3 double, 4 string, 5 blob
    public final int[] bindingTypes;
    public final int capacity;
    public final double[] doubleArgs;
    public final long[] longArgs;
    public final String[] stringArgs;
    public final byte[][] blobArgs;
    public static final TreeMap queryPool = new TreeMap();
    public volatile String query;
    public int argCount;

    /**
     * Arrays get one extra slot because SQL argument indexes start at 1, so index 0 is never used.
     */
    public RoomSQLiteQuery(int i) {
        this.capacity = i;
        int i2 = i + 1;
        this.bindingTypes = new int[i2];
        this.longArgs = new long[i2];
        this.doubleArgs = new double[i2];
        this.stringArgs = new String[i2];
        this.blobArgs = new byte[i2][];
    }

    public static RoomSQLiteQuery acquire(int i, String str) {
        TreeMap treeMap = queryPool;
        synchronized (treeMap) {
            // ceilingEntry picks the smallest capacity at or above the request: asking for 3 with
            // capacities 2 and 5 pooled takes the 5 entry.
            Map.Entry ceilingEntry = treeMap.ceilingEntry(i);
            if (ceilingEntry != null) {
                treeMap.remove(ceilingEntry.getKey());
                RoomSQLiteQuery roomSQLiteQuery = (RoomSQLiteQuery) ceilingEntry.getValue();
                roomSQLiteQuery.query = str;
                // argCount, not capacity, bounds bindTo, so a reused larger query binds only its
                // first i slots.
                roomSQLiteQuery.argCount = i;
                return roomSQLiteQuery;
            }
        }
        RoomSQLiteQuery roomSQLiteQuery2 = new RoomSQLiteQuery(i);
        roomSQLiteQuery2.query = str;
        roomSQLiteQuery2.argCount = i;
        return roomSQLiteQuery2;
    }

    @Override // sqlite.BindableQuery
    public final void bindTo(SQLiteWrapper bVar) {
        // A slot whose type is still 0 matches no branch and binds nothing.
        for (int i = 1; i <= this.argCount; i++) {
            int i2 = this.bindingTypes[i];
            if (i2 == 1) {
                bVar.bindNull(i);
            } else if (i2 == 2) {
                bVar.bindLong(i, this.longArgs[i]);
            } else if (i2 == 3) {
                double d = this.doubleArgs[i];
                ((SQLiteProgram) bVar.delegate).bindDouble(i, d);
            } else if (i2 == 4) {
                bVar.bindString(i, this.stringArgs[i]);
            } else if (i2 == 5) {
                bVar.bindBlob(i, this.blobArgs[i]);
            }
        }
    }

    @Override // sqlite.BindableQuery
    public final String getSql() {
        return this.query;
    }

    /**
     * Closing does nothing; a query goes back to the pool only through release.
     */
    @Override // java.io.Closeable
    public final void close() {
    }

    public final void bindLong(int i, long j) {
        this.bindingTypes[i] = 2;
        this.longArgs[i] = j;
    }

    public final void bindNull(int i) {
        this.bindingTypes[i] = 1;
    }

    public final void bindString(int i, String str) {
        this.bindingTypes[i] = 4;
        this.stringArgs[i] = str;
    }

    public final void release() {
        TreeMap treeMap = queryPool;
        synchronized (treeMap) {
            // The pool keys on capacity, so releasing a query whose capacity is already pooled
            // replaces the earlier one.
            treeMap.put(this.capacity, this);
            // Trim the pool down to 10 entries once it grows past 15
            if (treeMap.size() > 15) {
                // With 16 entries, 6 are removed starting from the largest capacity, leaving the
                // 10 smallest.
                int size = treeMap.size() - 10;
                Iterator descendingIterator = treeMap.descendingKeySet().iterator();
                while (true) {
                    int i = size - 1;
                    if (size <= 0) {
                        break;
                    }
                    descendingIterator.next();
                    descendingIterator.remove();
                    size = i;
                }
            }
        }
    }
}
