package it.vodafone.my190.room;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Deletes the row for one url inside a transaction. Deleting a url that is not stored changes
 * nothing and still completes normally.
 */
class CacheExpirationDao_Impl$5 implements Callable<Unit> {
    final CacheExpirationDao_Impl owner;
    final String url;

    CacheExpirationDao_Impl$5(CacheExpirationDao_Impl cacheExpirationDao_Impl, String str) {
        this.owner = cacheExpirationDao_Impl;
        this.url = str;
    }

    @Override // java.util.concurrent.Callable
    public Unit call() {
        SupportSQLiteStatement supportSQLiteStatementAcquire = CacheExpirationDao_Impl.getDeleteByUrlStatement(this.owner).acquire();
        String str = this.url;
        // A null url binds NULL, and "url = NULL" matches no row, so nothing is deleted.
        if (str == null) {
            supportSQLiteStatementAcquire.bindNull(1);
        } else {
            supportSQLiteStatementAcquire.bindString(1, str);
        }
        try {
            CacheExpirationDao_Impl.getDatabase(this.owner).beginTransaction();
            try {
                supportSQLiteStatementAcquire.executeUpdateDelete();
                CacheExpirationDao_Impl.getDatabase(this.owner).setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                CacheExpirationDao_Impl.getDatabase(this.owner).endTransaction();
            }
        } finally {
            // Released in the outer finally, so the shared statement is returned even when the
            // transaction throws.
            CacheExpirationDao_Impl.getDeleteByUrlStatement(this.owner).release(supportSQLiteStatementAcquire);
        }
    }
}
