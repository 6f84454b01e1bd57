/*
 * Exception raised when news is requested without a reference id.
 */
package it.vodafone.mynews.exceptions

class MyVfNewsMissingIdException : Exception("MyVfNews Missing newsId - please remember to call news by using a reference id")
