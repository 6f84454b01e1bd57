/*
 * Empties cache_expiration_table as a Callable that returns Unit, running the owner's shared
 * delete-all statement inside a database transaction.
 */
package it.vodafone.my190.room;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class CacheExpirationDao_Impl$6 implements Callable<Unit> {
    final CacheExpirationDao_Impl owner;

    CacheExpirationDao_Impl$6(CacheExpirationDao_Impl owner) {
        this.owner = owner;
    }

    @Override // java.util.concurrent.Callable
    public Unit call() {
        // The statement is borrowed from the owner and returned in the outer finally, after the
        // transaction has ended.
        SupportSQLiteStatement statement = CacheExpirationDao_Impl.getDeleteAllStatement(this.owner).acquire();
        try {
            CacheExpirationDao_Impl.getDatabase(this.owner).beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Without this call, endTransaction would roll the delete back.
                CacheExpirationDao_Impl.getDatabase(this.owner).setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                CacheExpirationDao_Impl.getDatabase(this.owner).endTransaction();
            }
        } finally {
            CacheExpirationDao_Impl.getDeleteAllStatement(this.owner).release(statement);
        }
    }
}
