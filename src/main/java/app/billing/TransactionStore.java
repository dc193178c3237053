/*
 * Persists PurchaseTransaction records as Gson JSON strings in the purchase_transactions
 * preferences file, one entry per token. Each call fetches the preferences again, and save
 * replaces any record that has the same token.
 */
package app.billing;

import android.content.SharedPreferences;

import com.codes.app.App;
import com.google.gson.Gson;

import app.billing.receipt.PurchaseTransaction;

import j.a.t_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Purchase transactions kept by purchase token, as JSON in the app's preferences.
 */
public class TransactionStore {
    private final Gson gson = new Gson();

    private SharedPreferences preferences() {
        return App.instance.getSharedPreferences("purchase_transactions", 0);
    }

    public t_2<PurchaseTransaction> findByToken(String token) {
        // An unknown token yields a null string, which Gson turns into null, so the wrapper is
        // built around null.
        return t_2.h(gson.fromJson(preferences().getString(token, null), PurchaseTransaction.class));
    }

    public void save(PurchaseTransaction transaction) {
        preferences().edit().putString(transaction.token, gson.toJson(transaction)).apply();
    }

    public List<PurchaseTransaction> all() {
        List<PurchaseTransaction> all = new ArrayList<>();
        // Every value in the file must be a JSON string written by save, or the cast fails.
        for (Object json : preferences().getAll().values()) {
            all.add(gson.fromJson((String) json, PurchaseTransaction.class));
        }
        return all;
    }
}
