package it.vodafone.my190.pushnotification.pushibm.repository;

/**
 * Interface for a IBMRepository.
 */
public interface IIBMRepository {
}
