/*
 * Deletes the cache_expiration_table row for one url as a Callable that returns Unit, using the
 * owning DAO's shared delete-by-url statement and its database.
 */
package it.vodafone.my190.room;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class CacheExpirationDao_Impl$5 implements Callable<Unit> {
    final CacheExpirationDao_Impl owner;
    final String url;

    CacheExpirationDao_Impl$5(CacheExpirationDao_Impl owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override // java.util.concurrent.Callable
    public Unit call() {
        // The statement is borrowed from the owner's shared statement and handed back in the outer
        // finally.
        SupportSQLiteStatement statement = CacheExpirationDao_Impl.getDeleteByUrlStatement(this.owner).acquire();
        String url = this.url;
        // A null url binds SQL NULL, and since url = NULL is never true, no row is deleted in that
        // case.
        if (url == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, url);
        }
        try {
            CacheExpirationDao_Impl.getDatabase(this.owner).beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Marking success before endTransaction commits the delete; if executeUpdateDelete
                // throws, this line is skipped and endTransaction rolls the delete back.
                CacheExpirationDao_Impl.getDatabase(this.owner).setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                CacheExpirationDao_Impl.getDatabase(this.owner).endTransaction();
            }
        } finally {
            CacheExpirationDao_Impl.getDeleteByUrlStatement(this.owner).release(statement);
        }
    }
}
