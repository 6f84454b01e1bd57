package it.vodafone.my190.login.identityprovider.data

import it.vodafone.my190.login.identityprovider.data.models.IdResult

/**
 * Interfaccia che definisce il comportamento del provider di identità.
 */
interface IdentityProvider {
    /**
     * Propietà che definisce l'id del client attivo.
     */
    val clientId: String?

    /**
     * Propietà che definisce se l'utente è loggato.
     */
    val isLoggedIn: Boolean

    /**
     * Propietà che definisce se l'identity sdk è stato
     * inizializzato.
     */
    val isInitialized: Boolean

    /**
     * Propietà che definisce se le biometrie sono
     * attive.
     */
    val isBiometricsEnabled: Boolean

    /**
     * Propietà che definisce se l'autenticazione
     * è stata forzata.
     */
    val isForceAuthentication: Boolean

    /**
     * Permette di impostare l'id dell'utente corrente.
     *
     * @param userId Id utente.
     */
    fun setUserId(userId: String?)

    /**
     * Permette di cancellare l'autenticazione
     * dell'utente.
     *
     * @param cancel true per cancellare l'autenticazione, false altrimenti.
     */
    fun cancelAuthentication(cancel: Boolean)

    /**
     * Permette di forzare l'autenticazione dell'utente.
     *
     * @param isForceAuth true per forzare l'autenticazione.
     * @param saveInStorage true per salvare la modifica nella memoria persistente. [Optional]
     */
    fun setForceAuthentication(isForceAuth: Boolean, saveInStorage: Boolean = false)

    /**
     * Permette il login dell'utente a seguito della sua
     * autenticazione.
     *
     * @param onResult callback risultato della richiesta.
     */
    fun login(onResult: (IdResult) -> Unit)

    /**
     * Permette il logout dell'utente.
     *
     * @param onResult callback risultato della richiesta. [Optional]
     */
    fun logout(onResult: (IdResult) -> Unit = {})

    /**
     * Permette di inizializzare l'id sdk.
     *
     * @param onResult callback risultato della richiesta. [Optional]
     */
    fun initialize(onResult: (IdResult) -> Unit = {})

    /**
     * Attiva la funzione di autenticazione attraverso
     * biometria.
     *
     * @param onResult callback risultato della richiesta. [Optional]
     */
    fun enableBiometrics(onResult: (IdResult) -> Unit = {})

    /**
     * Disattiva la funzione di autenticazione attraverso
     * biometria.
     *
     * @param onResult callback risultato della richiesta. [Optional]
     */
    fun disableBiometrics(onResult: (IdResult) -> Unit = {})

    /**
     * Permette di cambiare il client attivo con quello specificato
     * nel parametro di input.
     *
     * @param clientId id client per operazioni di login/registrazione.
     * @param onResult callback risultato della richiesta.
     */
    fun associateClient(clientId: String, onResult: (IdResult) -> Unit)

    /**
     * Tells whether the device has biometrics enrolled.
     */
    fun isBiometricEnrolled(onResult: (Boolean) -> Unit)
}
