/*
 * Database callback base type adding no members to DatabaseCallback.
 */
package app.db;

import sqlite.DatabaseCallback;

public abstract class OpenHelperCallback implements DatabaseCallback {
}
