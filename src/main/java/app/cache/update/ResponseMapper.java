/*
 * Maps one Server to the stream of PopJoin rows whose pop name equals server.getPop(), using
 * ServerRepository.findByName; because it is a Func1 returning an Observable, it fits
 * Observable.flatMap.
 */
package app.cache.update;

import app.service.ServerRepository;
import app.server.value.PopJoin;
import app.core.server.model.Server;

import rx.functions.Func1;
import rx.Observable;

public class ResponseMapper implements Func1<Server, Observable<PopJoin>> {

    private ServerRepository repository;

    public ResponseMapper(ServerRepository repository) {
        this.repository = repository;
    }

    @Override
    public Observable<PopJoin> call(Server server) {
        return repository.findByName(server.getPop());
    }
}
