package stubserver;

/**
 * The catalogue: exam categories with their projects and subjects.
 */
final class Catalog {

    private Catalog() {
    }

    static void register(StubServer server) {
        Store store = server.store();

        server.route("questionbank", "category/queryListByBizType", req -> store.list("categories"));
    }
}
